// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.phys.shapes;

/** Who asks for a shape; the stand-in has only the context of no entity. */
public interface CollisionContext {
    /** empty: the context of no entity */
    static CollisionContext m_82749_() {
        return Empty.INSTANCE;
    }

    /** The context with no entity. */
    final class Empty implements CollisionContext {
        static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
