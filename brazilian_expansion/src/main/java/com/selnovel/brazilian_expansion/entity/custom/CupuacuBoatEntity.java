package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.function.IntFunction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Boat whose wood type is kept in DATA_ID_TYPE as a Type ordinal. The enum order is what gets
 * synced, while saved data uses the name.
 */
public class CupuacuBoatEntity extends Boat {
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE =
            SynchedEntityData.m_135353_(CupuacuBoatEntity.class, EntityDataSerializers.f_135028_);

    public CupuacuBoatEntity(EntityType<? extends Boat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Position constructor. The three fields below get the same coordinates that are passed to
     * m_6034_.
     */
    public CupuacuBoatEntity(Level level, double pX, double pY, double pZ) {
        this(ModEntities.CUPUACU_BOAT.get(), level);
        this.m_6034_(pX, pY, pZ);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    public Item m_38369_() {
        // Type has only CUPUACU, so the throw is never reached today. Any new constant needs its
        // own case here, or this method will throw for it.
        switch (this.getModVariant()) {
            case CUPUACU: return ModItems.CUPUACU_BOAT.get();
        }
        throw new IncompatibleClassChangeError();
    }

    public void setVariant(CupuacuBoatEntity.Type pVariant) {
        // The ordinal is stored, so reordering Type changes which variant a synced id means.
        this.f_19804_.m_135381_(DATA_ID_TYPE, pVariant.ordinal());
    }

    public CupuacuBoatEntity.Type getModVariant() {
        return CupuacuBoatEntity.Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }

    protected void m_8097_() {
        super.m_8097_();
        // CUPUACU is the default until a saved "Type" or setVariant replaces it.
        this.f_19804_.m_135372_(DATA_ID_TYPE, CupuacuBoatEntity.Type.CUPUACU.ordinal());
    }

    protected void m_7380_(CompoundTag pCompound) {
        // Only the name is written (for example "cupuacu"), and it is read back through byName.
        pCompound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    protected void m_7378_(CompoundTag pCompound) {
        // Tag id 8 is the string tag. A missing or non-string "Type" leaves the CUPUACU default in
        // place.
        if (pCompound.m_128425_("Type", 8)) {
            this.setVariant(CupuacuBoatEntity.Type.byName(pCompound.m_128461_("Type")));
        }
    }

    public static enum Type implements StringRepresentable {
        CUPUACU(ModBlocks.CUPUACU_PLANKS.get(), "cupuacu");

        private final String name;
        private final Block planks;

        public static final StringRepresentable.EnumCodec<CupuacuBoatEntity.Type> CODEC = StringRepresentable.m_216439_(CupuacuBoatEntity.Type::values);
        /**
         * Ids outside the ordinal range, such as -1 or 5, resolve to the constant at ordinal 0,
         * which is CUPUACU.
         */
        private static final IntFunction<CupuacuBoatEntity.Type> BY_ID = ByIdMap.m_262839_(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        private Type(Block pPlanks, String pName) {
            this.name = pName;
            this.planks = pPlanks;
        }

        public String m_7912_() {
            return this.name;
        }

        public String getName() {
            return this.name;
        }

        public String toString() {
            return this.name;
        }

        public static CupuacuBoatEntity.Type byId(int pId) {
            return BY_ID.apply(pId);
        }

        /**
         * An unknown or empty name falls back to CUPUACU instead of failing.
         */
        public static CupuacuBoatEntity.Type byName(String pName) {
            return CODEC.m_262792_(pName, CUPUACU);
        }
    }
}
