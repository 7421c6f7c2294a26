package net.neoforged.neoforge.registries;
// Stand-in for NeoForge's DeferredItem.
public class DeferredItem<T extends net.minecraft.world.item.Item> extends DeferredHolder<net.minecraft.world.item.Item, T> {
    DeferredItem(java.util.function.Supplier<? extends T> factory) { super(factory); }
}
