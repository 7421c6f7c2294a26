package net.minecraft.core.component;
// Stand-in for Minecraft's DataComponents.
public final class DataComponents {
    public static final DataComponentType<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = new DataComponentType<>();
}
