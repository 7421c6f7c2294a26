package net.minecraft.server.level;
// Stand-in for Minecraft's ClientInformation: the client's language.
public record ClientInformation(String language) {}
