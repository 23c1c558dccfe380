// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** The 2D drawing surface of a frame: a pose stack; every draw call draws nothing. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    public PoseStack pose() {
        return pose;
    }

    /** blit(texture, x, y, u, v, width, height) */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280218_(texture, x, y, u, v, width, height);
    }

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280163_(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** drawString(font, text, x, y, colour, shadow): returns the x where the text ends */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return x + font.m_92852_(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return m_280614_(font, text, x, y, color, dropShadow);
    }

    /** drawString for a plain string */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return x + font.width(text);
    }

    /** drawWordWrap(font, text, x, y, lineWidth, colour) */
    public void m_280554_(Font font, Component text, int x, int y, int lineWidth, int color) {
    }

    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) {
        m_280554_(font, text, x, y, lineWidth, color);
    }

    /** renderTooltip(font, text, mouseX, mouseY) */
    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        m_280557_(font, text, mouseX, mouseY);
    }
}
