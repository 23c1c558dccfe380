// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

/** Text style: an optional RGB colour (null = not set). */
public class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null);
    public static final Style EMPTY = f_131099_;

    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    /** withColor(rgb) */
    public Style m_178520_(int rgb) { return new Style(rgb); }

    public Style withColor(int rgb) { return m_178520_(rgb); }

    /** applyFormat: a colour format sets the colour */
    public Style m_131157_(ChatFormatting f) {
        return new Style(f.m_126665_());
    }

    /** This style's set values laid over the given one. */
    Style applyTo(Style base) {
        return new Style(color != null ? color : base.color);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(s.color, color);
    }

    @Override
    public int hashCode() { return Objects.hashCode(color); }
}
