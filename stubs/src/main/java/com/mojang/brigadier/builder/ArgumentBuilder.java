// Stand-in for Brigadier (stubs/), not the real library.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

/** One node of the command tree: a literal word, or an argument when type is set. */
public class ArgumentBuilder<S> {
    private final String name;
    private final IntegerArgumentType type;
    private final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    public ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        // A second child with the same name replaces the first here; Brigadier merges their nodes.
        children.put(child.name, child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public int execute(String[] words, int index, CommandContext<S> context) throws CommandSyntaxException {
        if (index == words.length) {
            if (command == null) throw unknown(words);
            return command.run(context);
        }
        ArgumentBuilder<S> literal = children.get(words[index]);
        if (literal != null && literal.type == null) return literal.execute(words, index + 1, context);
        // Only the first argument child is tried here, while Brigadier tries each one.
        for (ArgumentBuilder<S> child : children.values()) {
            if (child.type != null) {
                context.put(child.name, child.type.parse(words[index]));
                return child.execute(words, index + 1, context);
            }
        }
        throw unknown(words);
    }

    private static CommandSyntaxException unknown(String[] words) {
        return new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
