/*
 * A chest boat that keeps its variant as a number in synced entity data, saves it to a compound
 * tag by name, loads it back by name and picks its item from that variant. setVariant and
 * getModVariant both go through DATA_ID_TYPE, whose default is set in m_8097_, and the load method
 * sends the saved name back through setVariant.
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

public class CupuacuChestBoatEntity extends ChestBoat {
    /**
     * Holds the variant as an enum ordinal, so reordering the constants of CupuacuBoatEntity.Type
     * changes what stored values mean.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(Boat.class, EntityDataSerializers.f_135028_);

    public CupuacuChestBoatEntity(EntityType<? extends ChestBoat> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the boat at x, y, z and writes the same coordinates into three more inherited fields
     * so both sets start out equal.
     */
    public CupuacuChestBoatEntity(Level level, double x, double y, double z) {
        this(ModEntities.CUPUACU_CHEST_BOAT.get(), level);
        this.m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    @Override
    public Item m_38369_() {
        // Only CUPUACU maps to the mod's own item; any other variant falls back to the parent's
        // choice.
        switch (this.getModVariant()) {
            case CUPUACU:
                return ModItems.CUPUACU_CHEST_BOAT.get();
            default:
                return super.m_38369_();
        }
    }

    public void setVariant(CupuacuBoatEntity.Type variant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, variant.ordinal());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults to CUPUACU, so a boat that never has setVariant called still reports that
        // variant.
        this.f_19804_.m_135372_(DATA_ID_TYPE, CupuacuBoatEntity.Type.CUPUACU.ordinal());
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        this.m_219943_(compound);
        // Written after the parent and helper data; stores the variant's string form, which byName
        // reads back when loading.
        compound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.m_219934_(compound);
        // Without a matching "Type" entry the variant keeps its current value, which is CUPUACU by
        // default.
        if (compound.m_128425_("Type", 8)) {
            this.setVariant(CupuacuBoatEntity.Type.byName(compound.m_128461_("Type")));
        }
    }

    public CupuacuBoatEntity.Type getModVariant() {
        // Reverses setVariant, which stores variant.ordinal() rather than the name.
        return CupuacuBoatEntity.Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }
}
