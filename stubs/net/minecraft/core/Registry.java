package net.minecraft.core;
// Stand-in for Minecraft's registries: this host loads no other mod, so any id gives the default.
public record Registry<T>(T defaultValue) {
    public T get(net.minecraft.resources.ResourceLocation id) { return defaultValue; }
}
