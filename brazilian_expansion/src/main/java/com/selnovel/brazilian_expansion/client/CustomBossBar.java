package com.selnovel.brazilian_expansion.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom boss bars by render type: 0 is the Mapinguari's first phase, 1 its second.
 */
public class CustomBossBar {
    public static final Map<Integer, CustomBossBar> customBossBars = new HashMap<>();

    static {
        customBossBars.put(0, new CustomBossBar(new ResourceLocation("brazilian_expansion:textures/gui/boss_bar/mapinguari.png")));
        customBossBars.put(1, new CustomBossBar(new ResourceLocation("brazilian_expansion:textures/gui/boss_bar/mapinguari_phase2.png")));
    }

    private final ResourceLocation texture;

    public CustomBossBar(ResourceLocation texture) {
        this.texture = texture;
    }

    /** Draws the empty bar, then the filled part as long as the boss's health fraction. */
    public void renderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        GuiGraphics graphics = event.getGuiGraphics();
        int filled = (int) (event.getBossEvent().m_142717_() * 182.0F);
        graphics.m_280218_(texture, event.getX(), event.getY(), 0, 0, 182, 5);
        graphics.m_280218_(texture, event.getX(), event.getY(), 0, 5, filled, 5);
    }
}
