package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.arguments.IntegerArgumentType;
// Stand-in for Brigadier's literal and argument builders, which are also the tree's nodes here.
public class ArgumentBuilder<S> {
    private final String name;
    private final IntegerArgumentType type; // null for a literal
    private final java.util.List<ArgumentBuilder<S>> children = new java.util.ArrayList<>();
    private Command<S> command;
    private ArgumentBuilder(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    /** Runs the command that the words from i on name below this node. */
    public int run(String[] words, int i, CommandContext<S> context) throws CommandSyntaxException {
        if (i == words.length && command != null) return command.run(context);
        for (ArgumentBuilder<S> c : children) {
            if (i == words.length || c.type == null && !c.name.equals(words[i])) continue;
            if (c.type != null) context.arguments().put(c.name, c.type.parse(words[i]));
            return c.run(words, i + 1, context);
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
