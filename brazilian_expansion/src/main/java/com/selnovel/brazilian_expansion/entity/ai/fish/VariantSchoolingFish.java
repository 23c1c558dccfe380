package com.selnovel.brazilian_expansion.entity.ai.fish;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.level.Level;

/**
 * Base of the schooling fish that come in color variants (red and corrupted piranha, tambaqui,
 * tucunaré). Each subclass keeps its own variant, scale and bucket data and says how large its
 * school may grow; the variant index is reported through VariantEntity.
 */
public abstract class VariantSchoolingFish extends AbstractSchoolingFish implements VariantEntity {

    public VariantSchoolingFish(EntityType<? extends VariantSchoolingFish> type, Level level) {
        super(type, level);
    }

    /**
     * Largest number of fish, leader included, one school of this species may hold.
     */
    public abstract int getMaxSchoolSize();

    /**
     * The color variant index, as the subclass stores it.
     */
    public abstract int getVariant();

    @Override
    public int variant() {
        return this.getVariant();
    }
}
