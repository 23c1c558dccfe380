// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.treedecorators;

/**
 * Cocoa pods on the lower trunk, with the given probability per tree. The pods themselves are
 * game content the mod does not place, so none are added.
 */
public class CocoaDecorator extends TreeDecorator {
    public CocoaDecorator(float probability) {
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        return null; // vanilla decorator type registry is not part of the stand-in
    }

    @Override
    public void m_214187_(Context context) {
        // No cocoa block exists in the stand-in; the tree is left as it is.
    }
}
