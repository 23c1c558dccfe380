// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/** A node of the command tree: its children by name, who may use it, and what it runs. */
public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private final Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    public Command<S> getCommand() {
        return this.command;
    }

    public boolean canUse(S source) {
        return this.requirement.test(source);
    }

    /** Adds a child; a child of the same name is replaced. */
    public void addChild(CommandNode<S> node) {
        this.children.put(node.getName(), node);
    }

    /** Children to try for the next word: literals first, then arguments. */
    public List<CommandNode<S>> getOrderedChildren() {
        List<CommandNode<S>> ordered = new ArrayList<>();
        for (CommandNode<S> child : this.children.values())
            if (child instanceof LiteralCommandNode)
                ordered.add(child);
        for (CommandNode<S> child : this.children.values())
            if (!(child instanceof LiteralCommandNode))
                ordered.add(child);
        return ordered;
    }
}
