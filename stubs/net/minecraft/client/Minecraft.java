package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
// Stand-in for Minecraft's client, Minecraft.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The integrated server's player stands in for the LocalPlayer and its connection. */
    public net.minecraft.server.level.ServerPlayer player;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
    public net.minecraft.server.level.ServerPlayer getConnection() { return player; }
    public void charTyped(char c) {
        screen.charTyped(c, 0);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.CharacterTyped.Post(screen));
    }
}
