// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

/**
 * A widget of a screen: a rectangle with a message, shown when visible and clickable when
 * active. A left click inside it plays its down sound and runs onClick.
 */
public abstract class AbstractWidget {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    /** active */
    public boolean f_93623_ = true;
    /** visible */
    public boolean f_93624_ = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** mouseClicked: a left click inside an active, visible widget presses it. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.f_93623_ && this.f_93624_ && button == 0
                && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
            this.m_7435_(Minecraft.m_91087_().m_91106_());
            this.onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** What a press does. */
    protected void onClick(double mouseX, double mouseY) {
    }

    /** playDownSound; the SRG name calls the Mojang one, so either override takes effect. */
    public void m_7435_(SoundManager soundManager) {
        this.playDownSound(soundManager);
    }

    /** The click sound (no sound output in the stand-in). */
    public void playDownSound(SoundManager soundManager) {
    }
}
