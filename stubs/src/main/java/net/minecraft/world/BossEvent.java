// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** A boss bar: id, name and progress (0..1). */
public abstract class BossEvent {
    private final UUID id;
    protected Component name;
    protected float progress = 1.0f;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
    }

    /** getId */
    public UUID m_18860_() { return id; }

    /** getName */
    public Component m_18861_() { return name; }

    /** setName */
    public void m_6456_(Component name) { this.name = name; }

    /** setProgress */
    public void m_142711_(float progress) { this.progress = progress; }

    /** setColor */
    public void m_6451_(BossBarColor color) { }

    public enum BossBarColor {
        RED, GREEN, PURPLE
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}
