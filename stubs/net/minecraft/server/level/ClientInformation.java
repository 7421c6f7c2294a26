package net.minecraft.server.level;
// Stand-in for Minecraft's ClientInformation.
public record ClientInformation(String language) {}
