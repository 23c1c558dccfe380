// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/** The game window: its GUI-scaled size and the keys held down (set by the host). */
public class Window {
    private final int guiScaledWidth;
    private final int guiScaledHeight;
    /** GLFW key codes currently held down; the host adds and removes them. */
    public final Set<Integer> heldKeys = new HashSet<>();

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return guiScaledWidth;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return guiScaledHeight;
    }
}
