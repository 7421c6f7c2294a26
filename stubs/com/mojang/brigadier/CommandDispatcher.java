package com.mojang.brigadier;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
// Stand-in for Brigadier's dispatcher: a command's words walk down from its literal, parsing each argument.
public class CommandDispatcher<S> {
    private final Map<String, ArgumentBuilder<S>> literals = new HashMap<>();
    public void register(ArgumentBuilder<S> command) { literals.put(command.name, command); }
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ");
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = literals.get(words[0]);
        for (int i = 1; i < words.length && node != null; i++) {
            node = node.child;
            if (node != null) arguments.put(node.name, node.type.parse(words[i]));
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
    }
}
