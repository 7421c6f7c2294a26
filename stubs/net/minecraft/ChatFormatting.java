package net.minecraft;
// Stand-in for Minecraft's ChatFormatting: the colours the mod uses.
public enum ChatFormatting { RED, GRAY, DARK_GRAY, AQUA }
