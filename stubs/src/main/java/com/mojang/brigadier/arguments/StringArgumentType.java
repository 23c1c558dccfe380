// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** String arguments; word() takes one unquoted token. */
public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    /** One unquoted word: letters, digits and _ - . + */
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        if (word.isEmpty())
            throw new CommandSyntaxException("Expected a word", reader.getString(), start);
        return word;
    }
}
