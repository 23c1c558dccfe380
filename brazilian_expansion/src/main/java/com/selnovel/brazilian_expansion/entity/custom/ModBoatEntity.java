/*
 * A boat entity whose wood variant lives in a synced integer holding the ordinal of the nested
 * Type enum. setVariant writes that ordinal, getModVariant turns it back into a constant through
 * Type.byId, and m_38369_ maps the constant to its boat item. The tag methods save the variant
 * under "Type" as its serialized name and restore it through Type.byName, so a reloaded boat keeps
 * its wood.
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

public class ModBoatEntity extends Boat {
    /**
     * Stores an ordinal rather than the enum so the value travels as a plain int; it is given its
     * start value in m_8097_ and then changed only through setVariant.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(ModBoatEntity.class, EntityDataSerializers.f_135028_);

    public ModBoatEntity(EntityType<? extends Boat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ModBoatEntity(Level level, double pX, double pY, double pZ) {
        this(ModEntities.MOD_BOAT.get(), level);
        this.m_6034_(pX, pY, pZ);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    public Item m_38369_() {
        // SAMUAMA is the only constant, so this switch is exhaustive without a default; adding a
        // constant to Type makes this method fail to compile until it gets a branch.
        return switch (this.getModVariant()) {
            case SAMUAMA -> ModItems.SAMUAMA_BOAT.get();
        };
    }

    public void setVariant(Type pVariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, pVariant.ordinal());
    }

    public Type getModVariant() {
        return Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A new boat starts as SAMUAMA, ordinal 0, until setVariant or a loaded tag replaces it.
        this.f_19804_.m_135372_(DATA_ID_TYPE, Type.SAMUAMA.ordinal());
    }

    protected void m_7380_(CompoundTag pCompound) {
        // The serialized name "samauma" is written, not the ordinal, so saved boats do not depend
        // on the order of the constants.
        pCompound.m_128359_("Type", this.getModVariant().m_7912_());
    }

    protected void m_7378_(CompoundTag pCompound) {
        // 8 is the NBT string tag id; a missing or non-string "Type" leaves the variant from
        // m_8097_ in place.
        if (pCompound.m_128425_("Type", 8)) {
            this.setVariant(ModBoatEntity.Type.byName(pCompound.m_128461_("Type")));
        }
    }

    public enum Type implements StringRepresentable {
        SAMUAMA(ModBlocks.SAMUAMA_PLANKS.get(), "samauma");

        private final String name;
        private final Block planks;
        public static final StringRepresentable.EnumCodec<Type> CODEC = StringRepresentable.m_216439_(Type::values);
        /**
         * With OutOfBoundsStrategy.ZERO any id outside the array, such as 5 or -1, maps to index
         * 0, which is SAMUAMA.
         */
        private static final IntFunction<Type> BY_ID = ByIdMap.m_262839_(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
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

        public static Type byId(int pId) {
            return BY_ID.apply(pId);
        }
        public static Type byName(String pName) {
            // Matches on the serialized name; a name with no match, such as "oak", returns
            // SAMUAMA, the fallback passed here.
            return CODEC.m_262792_(pName, SAMUAMA);
        }
    }
}
