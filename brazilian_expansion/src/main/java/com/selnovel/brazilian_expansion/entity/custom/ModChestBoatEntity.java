/*
 * A chest boat that reuses ModBoatEntity.Type for its wood, keeping the ordinal in a synced
 * integer and mapping it to the chest boat item in m_38369_. Saving runs the parent's tag logic,
 * then m_219943_, then writes the "Type" string; loading runs the parent, then m_219934_, then
 * reads "Type", so both sides follow the same order.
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

public class ModChestBoatEntity extends ChestBoat {
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(Boat.class, EntityDataSerializers.f_135028_);

    public ModChestBoatEntity(EntityType<? extends ChestBoat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ModChestBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        // The position constructor passes the same coordinates to m_6034_ and to the three f_
        // fields, so both start at the spawn point.
        this(ModEntities.MOD_CHEST_BOAT.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    public Item m_38369_() {
        return switch (this.getModVariant()) {
            case SAMUAMA -> ModItems.SAMUAMA_CHEST_BOAT.get();
            // Cannot be reached while Type holds only SAMUAMA; a later constant with no branch
            // gets the parent's item here instead of a compile error.
            default -> super.m_38369_();
        };
    }

    public void setVariant(ModBoatEntity.Type pVariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, pVariant.ordinal());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts as SAMUAMA, ordinal 0, until setVariant or a loaded tag changes it.
        this.f_19804_.m_135372_(DATA_ID_TYPE, ModBoatEntity.Type.SAMUAMA.ordinal());
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        this.m_219943_(pCompound);
        // Put after the parent's data, so this entry replaces anything already stored under
        // "Type".
        pCompound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.m_219934_(pCompound);
        // 8 is the NBT string tag id; a name that matches no constant becomes SAMUAMA through
        // Type.byName.
        if (pCompound.m_128425_("Type", 8)) {
            this.setVariant(ModBoatEntity.Type.byName(pCompound.m_128461_("Type")));
        }
    }

    public ModBoatEntity.Type getModVariant() {
        return ModBoatEntity.Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }
}
