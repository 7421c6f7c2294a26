package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
// Stand-in for Minecraft's client, Minecraft.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer player; // the integrated server's own stands in for the LocalPlayer
    public Screen screen;
    private net.minecraft.client.multiplayer.ClientPacketListener connection;
    public static Minecraft getInstance() { return INSTANCE; }
    public net.minecraft.client.multiplayer.ClientPacketListener getConnection() { return connection; }
    public void joinIntegrated(ServerPlayer serverPlayer) {
        connection = new net.minecraft.client.multiplayer.ClientPacketListener(serverPlayer);
        player = serverPlayer;
    }
    public void charTyped(char c) {
        screen.charTyped(c, 0);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.CharacterTyped.Post(screen));
    }
}
