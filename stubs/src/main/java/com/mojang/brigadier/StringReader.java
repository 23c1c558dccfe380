// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier;

/** A cursor over a typed command line. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return this.string;
    }

    public int getCursor() {
        return this.cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return this.cursor < this.string.length();
    }

    public char peek() {
        return this.string.charAt(this.cursor);
    }

    public void skip() {
        this.cursor++;
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    /** Reads up to the next character not allowed in an unquoted word. */
    public String readUnquotedString() {
        int start = this.cursor;
        while (canRead() && isAllowedInUnquotedString(peek()))
            skip();
        return this.string.substring(start, this.cursor);
    }
}
