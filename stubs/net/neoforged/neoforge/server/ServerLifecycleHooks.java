package net.neoforged.neoforge.server;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
// Stand-in for NeoForge's ServerLifecycleHooks.
public final class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;
    public static MinecraftServer getCurrentServer() { return currentServer; }
    public static void handleServerStarting(MinecraftServer server) {
        currentServer = server;
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent());
    }
}
