package com.mojang.brigadier;
import com.mojang.brigadier.builder.ArgumentBuilder;
// Stand-in for Brigadier's dispatcher: walks the registered tree by the command's words.
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");
    public void register(ArgumentBuilder<S> command) { root.then(command); }
    public int execute(String input, S source) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        return root.run(input.split(" "), 0, new com.mojang.brigadier.context.CommandContext<>(source, new java.util.HashMap<>()));
    }
}
