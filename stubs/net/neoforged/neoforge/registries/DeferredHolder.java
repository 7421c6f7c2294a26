package net.neoforged.neoforge.registries;
// Stand-in for NeoForge's DeferredHolder.
public class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
    private final java.util.function.Supplier<? extends T> factory;
    private T value;
    DeferredHolder(java.util.function.Supplier<? extends T> factory) { this.factory = factory; }
    /**
     * Makes the value on the first call, where NeoForge's holder throws until the registry fills
     * it.
     */
    public synchronized T get() { return value != null ? value : (value = factory.get()); }
}
