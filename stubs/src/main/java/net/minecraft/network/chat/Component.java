// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.chat;

/**
 * Chat text: either literal text or a translation key with arguments, a style, and appended
 * siblings. {@link #getString()} gives the literal text (or the key) followed by the siblings' strings.
 */
public interface Component {
    /** The plain string: literal text or translation key, then every appended sibling's string. */
    String getString();

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }

    static MutableComponent translatable(String key) { return m_237115_(key); }

    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent literal(String text) { return m_237113_(text); }

    /** empty */
    static MutableComponent m_237119_() { return m_237113_(""); }

    static MutableComponent empty() { return m_237119_(); }
}
