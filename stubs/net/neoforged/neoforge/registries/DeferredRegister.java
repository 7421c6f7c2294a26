package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
// Stand-in for NeoForge's DeferredRegister: each entry is made when first asked for.
public class DeferredRegister<T> {
    public static <T> DeferredRegister<T> create(net.minecraft.core.Registry<T> registry, String namespace) { return new DeferredRegister<>(); }
    public static Items createItems(String namespace) { return new Items(); }
    /**
     * Ignores the name, so duplicates pass, where NeoForge rejects them.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) { return new DeferredHolder<>(factory); }
    /**
     * Does nothing here, unlike NeoForge.
     */
    public void register(net.neoforged.bus.api.IEventBus modBus) {}
    public static class Items extends DeferredRegister<net.minecraft.world.item.Item> {
        public <I extends net.minecraft.world.item.Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) { return new DeferredItem<>(factory); }
    }
}
