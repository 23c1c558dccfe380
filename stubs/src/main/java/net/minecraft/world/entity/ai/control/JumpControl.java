// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Takes a mob's wish to jump; there is no physics here to act on it. */
public class JumpControl {
    public JumpControl(Mob mob) {
    }

    /** jump */
    public void m_24901_() {
    }
}
