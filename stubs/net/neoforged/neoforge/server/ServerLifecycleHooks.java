package net.neoforged.neoforge.server;
// Stand-in for NeoForge's ServerLifecycleHooks.
public final class ServerLifecycleHooks {
    /**
     * Settable directly here, unlike NeoForge's.
     */
    public static volatile net.minecraft.server.MinecraftServer currentServer;
    public static net.minecraft.server.MinecraftServer getCurrentServer() { return currentServer; }
}
