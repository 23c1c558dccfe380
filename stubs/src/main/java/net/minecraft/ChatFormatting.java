// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft;

import java.util.regex.Pattern;

/** Chat formatting codes: the colours the mod names, and stripping of section-sign codes from text. */
public enum ChatFormatting {
    GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), BLUE(0x5555FF), GREEN(0x55FF55);

    private static final Pattern STRIP = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    /** getColor: the RGB colour of this code */
    public Integer m_126665_() { return color; }

    /** stripFormatting: removes every section-sign code from the text (null stays null) */
    public static String m_126649_(String text) {
        return text == null ? null : STRIP.matcher(text).replaceAll("");
    }
}
