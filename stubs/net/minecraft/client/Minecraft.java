package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
// Stand-in for Minecraft's client: the local player, its connection to the integrated server, the open screen.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.world.entity.player.Player player; // a LocalPlayer in the host
    public Screen screen;
    private net.minecraft.client.multiplayer.ClientPacketListener connection;
    public static Minecraft getInstance() { return INSTANCE; }
    public net.minecraft.client.multiplayer.ClientPacketListener getConnection() { return connection; }
    /** Plays on the integrated server as serverPlayer; a shared inventory stands in for equipment sync. */
    public void joinIntegrated(ServerPlayer serverPlayer) {
        connection = new net.minecraft.client.multiplayer.ClientPacketListener(serverPlayer);
        player = new net.minecraft.world.entity.player.Player(serverPlayer.getGameProfile(), serverPlayer.getInventory());
    }
    /** Types into the open screen, then ScreenEvent.CharacterTyped.Post, as NeoForge posts it. */
    public void charTyped(char c) {
        screen.charTyped(c, 0);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.CharacterTyped.Post(screen));
    }
}
