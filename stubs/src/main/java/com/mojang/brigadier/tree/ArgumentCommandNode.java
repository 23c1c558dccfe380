// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

/** A node that parses a named argument of its type. */
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name;
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.name = name;
        this.type = type;
    }

    public ArgumentType<T> getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
