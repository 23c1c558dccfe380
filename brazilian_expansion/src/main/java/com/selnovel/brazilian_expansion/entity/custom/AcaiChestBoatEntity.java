/*
 * A chest-carrying boat that reuses AcaiBoatEntity.Type for its wood variant and keeps it as an
 * ordinal in its own synchronized Integer slot. Save and load first run the superclass logic and
 * the m_219943_ or m_219934_ helper, then handle the "Type" string. The dropped item is chosen
 * from the variant.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class AcaiChestBoatEntity extends ChestBoat {
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE =
            SynchedEntityData.m_135353_(Boat.class, EntityDataSerializers.f_135028_);

    public AcaiChestBoatEntity(EntityType<? extends ChestBoat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public AcaiChestBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        this(ModEntities.ACAI_CHEST_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    public Item m_38369_() {
        // Type currently holds only ACAI and byId maps every id to it, so the super fallback is
        // reached only if a constant is added without a matching case here.
        switch (this.getModVariant()) {
            case ACAI: return ModItems.ACAI_CHEST_BOAT.get();
        }
        return super.m_38369_();
    }

    /**
     * Stores the ordinal; getModVariant converts it back through AcaiBoatEntity.Type.byId.
     */
    public void setVariant(AcaiBoatEntity.Type pVariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, pVariant.ordinal());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Runs after super so the superclass entries are defined first; the slot starts at ACAI's
        // ordinal, 0.
        this.f_19804_.m_135372_(DATA_ID_TYPE, AcaiBoatEntity.Type.ACAI.ordinal());
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        this.m_219943_(pCompound);
        // Written last, so if the superclass put its own "Type" entry into the compound, this name
        // replaces it.
        pCompound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.m_219934_(pCompound);
        // Read last, so the variant named here overrides whatever the earlier super and m_219934_
        // calls set; a missing entry keeps the current variant.
        if (pCompound.m_128425_("Type", 8)) {
            this.setVariant(AcaiBoatEntity.Type.byName(pCompound.m_128461_("Type")));
        }
    }

    public AcaiBoatEntity.Type getModVariant() {
        return AcaiBoatEntity.Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }
}
