package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
// Stand-in for Brigadier's literal and argument builders, which are the command's nodes here; each takes one child.
public class ArgumentBuilder<S> {
    public final String name;
    public final IntegerArgumentType type; // null for a literal
    public ArgumentBuilder<S> child;
    public Command<S> command;
    private ArgumentBuilder(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { this.child = child; return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
