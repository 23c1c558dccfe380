/*
 * Defines a chest boat whose variant lives as an enum ordinal in a synced slot. m_8097_ seeds the
 * slot with CHESTNUT, setVariant overwrites it, and getModVariant decodes it through
 * NutBoatEntity.Type.byId. m_7380_ and m_7378_ persist the variant as a "Type" string rather than
 * the ordinal.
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

public class NutChestBoatEntity extends ChestBoat {

    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(Boat.class, EntityDataSerializers.f_135028_);

    public NutChestBoatEntity(EntityType<? extends ChestBoat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public NutChestBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        this(ModEntities.NUT_CHEST_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        // The coordinates are also copied into f_19854_, f_19855_ and f_19856_, so those fields
        // start equal to the position just set by m_6034_.
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    public Item m_38369_() {
        // Only CHESTNUT maps to the mod's chest boat item; every other variant gets the ChestBoat
        // result.
        switch (this.getModVariant()) {
            case CHESTNUT -> {
                return ModItems.CHESTNUT_CHEST_BOAT.get();
            }
            default -> {
                return super.m_38369_();
            }
        }
    }

    public void setVariant(NutBoatEntity.Type pVariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, pVariant.ordinal());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE, NutBoatEntity.Type.CHESTNUT.ordinal());
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        this.m_219943_(pCompound);
        pCompound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.m_219934_(pCompound);
        // NBT tag type 8 is the string type, so a missing or non-string "Type" leaves the CHESTNUT
        // default from m_8097_ in place.
        if (pCompound.m_128425_("Type", 8)) {
            this.setVariant(NutBoatEntity.Type.byName(pCompound.m_128461_("Type")));
        }

    }

    public NutBoatEntity.Type getModVariant() {
        return NutBoatEntity.Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }

}
