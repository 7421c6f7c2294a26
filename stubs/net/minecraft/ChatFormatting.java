package net.minecraft;
// Stand-in for Minecraft's ChatFormatting.
public enum ChatFormatting { RED, GRAY, DARK_GRAY, AQUA }
