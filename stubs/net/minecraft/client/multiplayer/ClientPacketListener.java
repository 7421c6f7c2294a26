package net.minecraft.client.multiplayer;
// Stand-in for Minecraft's client connection: in memory, to the integrated server's player.
public record ClientPacketListener(net.minecraft.server.level.ServerPlayer serverPlayer) {}
