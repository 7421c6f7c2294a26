package com.mojang.brigadier.builder;
// Stand-in for Brigadier's argument builders, also the command's nodes here.
public class ArgumentBuilder<S> {
    public final String name;
    public final com.mojang.brigadier.arguments.IntegerArgumentType type; // null for a literal
    public ArgumentBuilder<S> child;
    public java.util.function.ToIntFunction<com.mojang.brigadier.context.CommandContext<S>> command;
    public ArgumentBuilder(String name, com.mojang.brigadier.arguments.IntegerArgumentType type) { this.name = name; this.type = type; }
    /**
     * Keeps a single child, so a later call replaces it, while Brigadier adds every child.
     */
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { this.child = child; return this; }
    public ArgumentBuilder<S> executes(java.util.function.ToIntFunction<com.mojang.brigadier.context.CommandContext<S>> command) {
        this.command = command;
        return this;
    }
}
