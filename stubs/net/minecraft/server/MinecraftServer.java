package net.minecraft.server;
import java.util.concurrent.*;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
// Stand-in for Minecraft's server: one server thread that ticks the overworld 20 times a second, players and commands.
public class MinecraftServer {
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Server thread");
        t.setDaemon(true);
        return t;
    });
    private final net.minecraft.server.level.ServerLevel overworld = new net.minecraft.server.level.ServerLevel();
    private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList();
    private final net.minecraft.commands.Commands commands = new net.minecraft.commands.Commands();
    public MinecraftServer() {
        thread.scheduleAtFixedRate(() -> overworld.gameTime++, 0, 50, TimeUnit.MILLISECONDS);
        ServerLifecycleHooks.handleServerStarting(this);
    }
    public void execute(Runnable task) {
        thread.execute(() -> {
            try { task.run(); } catch (RuntimeException e) { e.printStackTrace(); }
        });
    }
    public net.minecraft.server.players.PlayerList getPlayerList() { return playerList; }
    public net.minecraft.server.level.ServerLevel overworld() { return overworld; }
    public net.minecraft.commands.Commands getCommands() { return commands; }
    public void stop() { ServerLifecycleHooks.handleServerStopped(this); thread.shutdown(); }
}
