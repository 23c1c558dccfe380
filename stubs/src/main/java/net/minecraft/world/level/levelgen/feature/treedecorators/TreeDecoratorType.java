// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import com.mojang.serialization.Codec;

/** A registered kind of tree decorator. */
public class TreeDecoratorType<P extends TreeDecorator> {
    public TreeDecoratorType(Codec<P> codec) {
    }
}
