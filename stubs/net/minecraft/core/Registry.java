package net.minecraft.core;
// Stand-in for Minecraft's registries: the stand-in host loads no other mod, so every id looked up gives the default.
public record Registry<T>(T defaultValue) {
    public T get(net.minecraft.resources.ResourceLocation id) { return defaultValue; }
}
