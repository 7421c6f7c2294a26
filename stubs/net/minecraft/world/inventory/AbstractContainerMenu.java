package net.minecraft.world.inventory;
// Stand-in for Minecraft's AbstractContainerMenu.
public abstract class AbstractContainerMenu {}
