package net.minecraft.core.registries;
import net.minecraft.world.item.*;
// Stand-in for Minecraft's BuiltInRegistries.
public final class BuiltInRegistries {
    public static final net.minecraft.core.Registry<Item> ITEM = new net.minecraft.core.Registry<>(Items.AIR);
}
