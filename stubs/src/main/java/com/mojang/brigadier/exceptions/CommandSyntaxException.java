// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier.exceptions;

/** A typed line that does not fit the command tree, or a command refused for its source. */
public class CommandSyntaxException extends Exception {
    /** The message names the line and the position where it stopped fitting. */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + " at position " + cursor + ": " + input);
    }
}
