package com.selnovel.brazilian_expansion.block.custom.fish;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Roe that hatches baby ArowanaEntity fish, the roe that an arowana's birth drops. */
public class ArowanaRoeBlock extends FishRoeBlock {
    public ArowanaRoeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected WaterAnimal hatchling(ServerLevel level, RandomSource random) {
        ArowanaEntity baby = ModEntities.AROWANA.get().m_20615_(level);
        if (baby == null) {
            return null;
        }
        baby.m_6863_(true);
        baby.setAge(-24000);
        // The odds ArowanaEntity gives a spawned fish: variants 10 to 6 one in 100000 each, then 5
        // up to 0.1, 4 0.2, 3 0.1, 2 0.2, 1 0.2 and 0 the rest.
        float chance = random.m_188501_();
        if (chance < 5.0E-5F) {
            baby.setVariant(10 - (int) (chance / 1.0E-5F));
        } else if (chance < 0.1F) {
            baby.setVariant(5);
        } else if (chance < 0.3F) {
            baby.setVariant(4);
        } else if (chance < 0.4F) {
            baby.setVariant(3);
        } else if (chance < 0.6F) {
            baby.setVariant(2);
        } else if (chance < 0.8F) {
            baby.setVariant(1);
        } else {
            baby.setVariant(0);
        }
        return baby;
    }
}
