// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

/** Text style: an optional RGB colour and formatting flags (null = not set). */
public class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null, null, null, null, null);
    public static final Style EMPTY = f_131099_;

    private final Integer color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private Style(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** withColor(rgb) */
    public Style m_178520_(int rgb) { return new Style(rgb, bold, italic, underlined, strikethrough, obfuscated); }

    public Style withColor(int rgb) { return m_178520_(rgb); }

    /** applyFormat: a colour format sets the colour, the others set their flag, RESET clears everything */
    public Style m_131157_(ChatFormatting f) {
        switch (f) {
            case BOLD: return new Style(color, true, italic, underlined, strikethrough, obfuscated);
            case ITALIC: return new Style(color, bold, true, underlined, strikethrough, obfuscated);
            case UNDERLINE: return new Style(color, bold, italic, true, strikethrough, obfuscated);
            case STRIKETHROUGH: return new Style(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED: return new Style(color, bold, italic, underlined, strikethrough, true);
            case RESET: return f_131099_;
            default: return new Style(f.m_126665_(), bold, italic, underlined, strikethrough, obfuscated);
        }
    }

    /** This style's set values laid over the given one. */
    Style applyTo(Style base) {
        return new Style(color != null ? color : base.color, bold != null ? bold : base.bold, italic != null ? italic : base.italic,
                underlined != null ? underlined : base.underlined, strikethrough != null ? strikethrough : base.strikethrough,
                obfuscated != null ? obfuscated : base.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic)
                && Objects.equals(s.underlined, underlined) && Objects.equals(s.strikethrough, strikethrough) && Objects.equals(s.obfuscated, obfuscated);
    }

    @Override
    public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }
}
