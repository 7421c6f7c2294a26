package net.minecraft.core.component;
// Stand-in for Minecraft's DataComponents: keys of item stack data.
public final class DataComponents {
    public static final Object CUSTOM_DATA = new Object();
}
