package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
// Stand-in for NeoForge's DeferredRegister: makes its entries when registered on the mod bus.
public class DeferredRegister<T> {
    private final java.util.List<DeferredHolder<T, ? extends T>> entries = new java.util.ArrayList<>();
    public static <T> DeferredRegister<T> create(net.minecraft.core.Registry<T> registry, String namespace) { return new DeferredRegister<>(); }
    public static Items createItems(String namespace) { return new Items(); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) { return add(new DeferredHolder<>(factory)); }
    <H extends DeferredHolder<T, ? extends T>> H add(H holder) { entries.add(holder); return holder; }
    public void register(net.neoforged.bus.api.IEventBus modBus) { entries.forEach(DeferredRegister::make); }
    private static <R, I extends R> void make(DeferredHolder<R, I> holder) { holder.value = holder.factory.get(); }
    public static class Items extends DeferredRegister<Item> {
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) { return add(new DeferredItem<>(factory)); }
    }
}
