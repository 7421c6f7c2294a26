package net.minecraft.commands;
import com.mojang.brigadier.builder.ArgumentBuilder;
// Stand-in for Minecraft's Commands, here also their dispatcher.
public class Commands extends com.mojang.brigadier.CommandDispatcher<CommandSourceStack> {
    public Commands() { net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(this)); }
    public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static ArgumentBuilder<CommandSourceStack> argument(String name, com.mojang.brigadier.arguments.IntegerArgumentType type) {
        return new ArgumentBuilder<>(name, type);
    }
    /**
     * Drops whatever the first character is and lets errors throw, where Minecraft strips only a
     * slash and reports errors to the source.
     */
    public void performPrefixedCommand(CommandSourceStack source, String command) { execute(command.substring(1), source); }
}
