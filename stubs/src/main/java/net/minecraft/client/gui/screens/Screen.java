// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * A screen: it keeps the widgets its init adds, passes clicks to them, and closes on Escape.
 * Mod screens use both SRG and Mojang names for the same members. For methods, the SRG method
 * calls the Mojang one, so an override under either name takes effect; for fields, both names
 * are set together (and Minecraft keeps its player alias in step).
 */
public abstract class Screen {
    /** title */
    protected final Component f_96539_;
    protected final Component title;
    /** minecraft */
    protected Minecraft f_96541_;
    protected Minecraft minecraft;
    /** font */
    protected Font f_96547_;
    protected Font font;
    /** width */
    public int f_96543_;
    public int width;
    /** height */
    public int f_96544_;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
        this.title = title;
    }

    /** init(minecraft, width, height): called when the screen is opened; rebuilds its widgets. */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = this.minecraft = minecraft;
        this.f_96547_ = this.font = minecraft.f_91062_;
        this.f_96543_ = this.width = width;
        this.f_96544_ = this.height = height;
        this.m_169413_();
        this.m_7856_();
    }

    /** init */
    protected void m_7856_() {
        this.init();
    }

    protected void init() {
    }

    /** render */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** Draws the widgets (drawing does nothing). */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /** renderBackground */
    public void m_280273_(GuiGraphics guiGraphics) {
        this.renderBackground(guiGraphics);
    }

    public void renderBackground(GuiGraphics guiGraphics) {
    }

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        return this.m_142416_(widget);
    }

    /** clearWidgets */
    protected void m_169413_() {
        this.widgets.clear();
    }

    /** mouseClicked: the first widget that takes the click handles it. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.f_96541_ != null) {
            this.f_96541_.syncPlayerAlias();
        }
        for (AbstractWidget widget : new ArrayList<>(this.widgets)) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** keyPressed: Escape closes the screen. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && this.f_96541_ != null) {
            this.f_96541_.m_91152_(null);
            return true;
        }
        return false;
    }

    /** hasShiftDown: either shift key is held in the client window. */
    public static boolean m_96638_() {
        java.util.Set<Integer> held = Minecraft.m_91087_().m_91268_().heldKeys;
        return held.contains(GLFW.GLFW_KEY_LEFT_SHIFT) || held.contains(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
