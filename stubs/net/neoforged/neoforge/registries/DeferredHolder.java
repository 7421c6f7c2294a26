package net.neoforged.neoforge.registries;
// Stand-in for NeoForge's DeferredHolder: the value made when its register is registered.
public class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
    final java.util.function.Supplier<? extends T> factory;
    T value;
    DeferredHolder(java.util.function.Supplier<? extends T> factory) { this.factory = factory; }
    public T get() { return java.util.Objects.requireNonNull(value, "not registered yet"); }
}
