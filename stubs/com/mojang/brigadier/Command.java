package com.mojang.brigadier;
// Stand-in for Brigadier's Command.
public interface Command<S> {
    int run(com.mojang.brigadier.context.CommandContext<S> context) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
