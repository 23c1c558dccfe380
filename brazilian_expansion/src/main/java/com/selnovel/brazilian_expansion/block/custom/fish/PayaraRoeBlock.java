/*
 * Supplies FishRoeBlock with payara babies: each hatchling call creates one PayaraEntity, marks it
 * a baby with age -24000, and leaves its variant to PayaraEntity's baby roll using the roe's
 * random source.
 */
package com.selnovel.brazilian_expansion.block.custom.fish;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Roe that hatches baby PayaraEntity fish. */
public class PayaraRoeBlock extends FishRoeBlock {
    public PayaraRoeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected WaterAnimal hatchling(ServerLevel level, RandomSource random) {
        // Creating the entity can give null, and returning null then makes FishRoeBlock skip this
        // fish instead of failing.
        PayaraEntity baby = ModEntities.PAYARA.get().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6863_(true);
        baby.setAge(-24000);
        PayaraEntity.setRandomVariantForBaby(baby, random);
        return baby;
    }
}
