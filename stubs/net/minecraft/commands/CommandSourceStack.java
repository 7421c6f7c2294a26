package net.minecraft.commands;
// Stand-in for Minecraft's CommandSourceStack: the player who runs a command.
public record CommandSourceStack(net.minecraft.server.level.ServerPlayer getPlayerOrException) {}
