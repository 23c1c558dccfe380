// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;

/** A component whose style and siblings can be changed. */
public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Object> args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(args)));
    }

    @Override
    public String getString() {
        // A translatable gives its bare key here, with no language look-up and its arguments never
        // filled in, unlike the game's getString, which resolves the key and inserts the
        // arguments.
        StringBuilder sb = new StringBuilder(text != null ? text : key);
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** withStyle(Style): the given style's set values override this one's */
    public MutableComponent m_130948_(Style s) {
        this.style = s.applyTo(this.style);
        return this;
    }

    public MutableComponent withStyle(Style s) { return m_130948_(s); }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = this.style.m_131157_(format);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.text, text) && Objects.equals(m.key, key)
                && m.args.equals(args) && m.style.equals(style) && m.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(text, key, args, style, siblings); }

    @Override
    public String toString() {
        return (text != null ? "literal{" + text + "}" : "translation{key='" + key + "', args=" + args + "}")
                + (siblings.isEmpty() ? "" : ", siblings=" + siblings);
    }
}
