// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Records that a mob wants to jump; the jump stays wanted until the next {@link #tick}. */
public class JumpControl {
    protected final Mob mob;
    protected boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    /** jump */
    public void m_24901_() {
        this.jump = true;
    }

    public boolean isJumping() {
        return jump;
    }

    /** Ends the tick's jump request (the mob reads {@link #isJumping} before this). */
    public void tick() {
        this.jump = false;
    }
}
