// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui.components;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** The client's copy of a boss bar, as the boss-bar overlay event hands it out. */
public class LerpingBossEvent extends BossEvent {
    /** Harness constructor. */
    public LerpingBossEvent(UUID id, Component name, float progress, BossEvent.BossBarColor color,
                            BossEvent.BossBarOverlay overlay) {
        super(id, name, color, overlay);
        this.m_142711_(progress);
    }

    /** getProgress (0..1) */
    public float m_142717_() {
        return this.progress;
    }
}
