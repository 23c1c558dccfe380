// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The text font: a fixed advance per character (no glyphs are drawn). */
public class Font {
    private final int charWidth;

    public Font() {
        this(6);
    }

    /** Harness constructor: the width of every character in pixels. */
    public Font(int charWidth) {
        this.charWidth = charWidth;
    }

    /** width of a text */
    public int m_92852_(Component text) {
        return text.getString().length() * charWidth;
    }

    public int width(Component text) {
        return m_92852_(text);
    }

    int width(String text) {
        return text.length() * charWidth;
    }
}
