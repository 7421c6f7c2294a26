package net.minecraft.client.multiplayer;
// Stand-in for Minecraft's ClientPacketListener: in memory, to the integrated server's player.
public record ClientPacketListener(net.minecraft.server.level.ServerPlayer serverPlayer) {}
