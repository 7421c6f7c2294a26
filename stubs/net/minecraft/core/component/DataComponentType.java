package net.minecraft.core.component;
// Stand-in for Minecraft's DataComponentType: a key of item stack data.
public final class DataComponentType<T> {}
