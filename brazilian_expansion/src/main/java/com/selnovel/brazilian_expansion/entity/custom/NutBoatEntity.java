/*
 * A boat entity for the chestnut wood, with its own nested Type enum whose ordinal sits in a
 * synced integer. setVariant stores the ordinal, getModVariant resolves it through Type.byId, and
 * m_38369_ turns the resolved constant into the boat item. Saving writes the serialized name under
 * "Type" and loading reads it back through Type.byName, which falls back to CHESTNUT for unknown
 * names.
 */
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

public class NutBoatEntity extends Boat {
    /**
     * Registered against NutBoatEntity.class; m_8097_ sets its start value and setVariant changes
     * it.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(NutBoatEntity.class, EntityDataSerializers.f_135028_);

    public NutBoatEntity(EntityType<? extends Boat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public NutBoatEntity(Level level, double pX, double pY, double pZ) {
        // Creates the NUT_BOAT type, then gives m_6034_ and the three f_ fields the same
        // coordinates.
        this(ModEntities.NUT_BOAT.get(), level);
        this.m_6034_(pX, pY, pZ);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    @Override
    public Item m_38369_() {
        return switch (this.getModVariant()) {
            // CHESTNUT is the only constant, so the switch compiles without a default; a new
            // constant needs its own branch here.
            case CHESTNUT -> ModItems.CHESTNUT_BOAT.get();
        };
    }

    public void setVariant(NutBoatEntity.Type pVariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, pVariant.ordinal());
    }

    public NutBoatEntity.Type getModVariant() {
        return Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every new boat begins as CHESTNUT, ordinal 0, until setVariant or a loaded tag says
        // otherwise.
        this.f_19804_.m_135372_(DATA_ID_TYPE, NutBoatEntity.Type.CHESTNUT.ordinal());
    }

    protected void m_7380_(CompoundTag pCompound) {
        // Writes "chestnut", the serialized name, so the save does not depend on enum ordering.
        pCompound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    protected void m_7378_(CompoundTag pCompound) {
        // Only a string entry (NBT tag id 8) is read; without one the boat keeps its CHESTNUT
        // default.
        if (pCompound.m_128425_("Type", 8)) {
            this.setVariant(NutBoatEntity.Type.byName(pCompound.m_128461_("Type")));
        }
    }

    public enum Type implements StringRepresentable {
        CHESTNUT(ModBlocks.CHESTNUT_TREE_PLANKS.get(), "chestnut");

        private final String name;
        private final Block planks;
        public static final StringRepresentable.EnumCodec<NutBoatEntity.Type> CODEC = StringRepresentable.m_216439_(NutBoatEntity.Type::values);
        /**
         * OutOfBoundsStrategy.ZERO sends an unknown id, such as 3, to index 0, which is CHESTNUT.
         */
        private static final IntFunction<NutBoatEntity.Type> BY_ID = ByIdMap.m_262839_(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
        Type(Block pPlanks, String pName) {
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

        public static NutBoatEntity.Type byId(int pId) {
            return BY_ID.apply(pId);
        }
        public static NutBoatEntity.Type byName(String pName) {
            // An unmatched name such as "birch" yields CHESTNUT, the fallback given here.
            return CODEC.m_262792_(pName, NutBoatEntity.Type.CHESTNUT);
        }
    }
}
