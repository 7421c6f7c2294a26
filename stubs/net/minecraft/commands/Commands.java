package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
// Stand-in for Minecraft's commands: a dispatcher that mods fill on RegisterCommandsEvent.
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public Commands() { net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(dispatcher)); }
    public static ArgumentBuilder<CommandSourceStack> literal(String name) { return ArgumentBuilder.literal(name); }
    public static ArgumentBuilder<CommandSourceStack> argument(String name, com.mojang.brigadier.arguments.IntegerArgumentType type) {
        return ArgumentBuilder.argument(name, type);
    }
    /** Runs a command typed with its slash. */
    public void performPrefixedCommand(CommandSourceStack source, String command) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        dispatcher.execute(command.substring(1), source);
    }
}
