package com.mojang.brigadier;
import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.*;
// Stand-in for Brigadier's CommandDispatcher.
public class CommandDispatcher<S> {
    private final Map<String, ArgumentBuilder<S>> literals = new HashMap<>();
    public void register(ArgumentBuilder<S> command) { literals.put(command.name, command); }
    public int execute(String input, S source) {
        String[] words = input.split(" ");
        Map<String, Object> arguments = new HashMap<>();
        // An unknown first word gives a null node and a NullPointerException, where Brigadier
        // throws CommandSyntaxException.
        ArgumentBuilder<S> node = literals.get(words[0]);
        for (int i = 1; i < words.length; i++) {
            node = node.child;
            arguments.put(node.name, node.type.parse(words[i]));
        }
        return node.command.applyAsInt(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
    }
}
