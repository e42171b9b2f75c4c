// Stand-in for Brigadier (stubs/), not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Walks the words of input from the root and runs the command of the node it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        return root.execute(input.trim().split("\\s+"), 0, new CommandContext<>(source));
    }
}
