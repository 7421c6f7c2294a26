package com.mojang.brigadier.arguments;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
// Stand-in for Brigadier's IntegerArgumentType.
public record IntegerArgumentType(int minimum) {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(com.mojang.brigadier.context.CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    public Integer parse(String word) throws CommandSyntaxException {
        if (Integer.parseInt(word) < minimum) throw new CommandSyntaxException("Expected at least " + minimum + ", found " + word);
        return Integer.parseInt(word);
    }
}
