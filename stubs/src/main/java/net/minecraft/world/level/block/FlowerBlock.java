// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A flower with its suspicious stew effect (Forge supplier constructor). */
public class FlowerBlock extends BushBlock {
    public FlowerBlock(java.util.function.Supplier<MobEffect> effect, int effectDuration, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
