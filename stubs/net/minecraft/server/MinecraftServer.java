package net.minecraft.server;
import java.util.concurrent.*;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
// Stand-in for Minecraft's server: one thread, ticking the overworld 20 times a second.
public class MinecraftServer {
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
    private final ServerLevel overworld = new ServerLevel();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    public MinecraftServer() {
        thread.scheduleAtFixedRate(() -> overworld.gameTime++, 0, 50, TimeUnit.MILLISECONDS);
        net.neoforged.neoforge.server.ServerLifecycleHooks.currentServer = this;
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent());
    }
    /**
     * Always queues the task, even on the server thread, where Minecraft runs it at once.
     */
    public void execute(Runnable task) { thread.execute(task); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }
    public Commands getCommands() { return commands; }
}
