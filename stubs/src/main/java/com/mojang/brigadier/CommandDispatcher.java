// Stand-in for the Brigadier API that the mod calls; written from the mod's own calls.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/**
 * Keeps the command tree and runs typed lines: words separated by single spaces walk the tree
 * (literals by exact word, arguments by parsing), each node's requires must accept the source,
 * and the last node's executes runs.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds a top-level command (replacing one of the same name). */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    /** Runs a typed line (without the leading slash) for the source; returns the command's int. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = walk(this.root, reader, source, arguments, true);
        if (node == null)
            throw new CommandSyntaxException("Unknown command", input, 0);
        if (node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The node the rest of the line ends on, or null when no child path fits. */
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, boolean first) throws CommandSyntaxException {
        if (!reader.canRead())
            return first ? null : node;
        if (!first) {
            if (reader.peek() != ' ')
                throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
            reader.skip();
        }
        int start = reader.getCursor();
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : node.getOrderedChildren()) {
            reader.setCursor(start);
            Map<String, Object> childArgs = new LinkedHashMap<>(arguments);
            try {
                if (child instanceof LiteralCommandNode<S> literal) {
                    if (!literal.getLiteral().equals(readWord(reader)))
                        continue;
                } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                    childArgs.put(argument.getName(), argument.getType().parse(reader));
                }
                if (reader.canRead() && reader.peek() != ' ')
                    continue;
                if (!child.canUse(source))
                    continue;
                CommandNode<S> end = walk(child, reader, source, childArgs, false);
                if (end != null) {
                    arguments.clear();
                    arguments.putAll(childArgs);
                    return end;
                }
            } catch (CommandSyntaxException e) {
                failure = e;
            }
        }
        if (failure != null)
            throw failure;
        if (first)
            return null;
        throw new CommandSyntaxException("Incorrect argument for command", reader.getString(), start);
    }

    private static String readWord(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ')
            reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
}
