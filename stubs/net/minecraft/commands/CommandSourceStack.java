package net.minecraft.commands;
// Stand-in for Minecraft's CommandSourceStack.
public record CommandSourceStack(net.minecraft.server.level.ServerPlayer getPlayerOrException) {}
