// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/** A node matched by its exact word. */
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    public String getLiteral() {
        return this.literal;
    }

    @Override
    public String getName() {
        return this.literal;
    }
}
