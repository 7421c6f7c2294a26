package net.neoforged.neoforge.common;
// Stand-in for NeoForge's NeoForge.EVENT_BUS.
public final class NeoForge {
    public static final net.neoforged.bus.api.IEventBus EVENT_BUS = net.neoforged.bus.api.BusBuilder.builder().build();
}
