package net.minecraft.server.level;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
// Stand-in for Minecraft's ServerPlayer; received is what its chat shows.
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer server;
    public final java.util.List<Component> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final ClientInformation clientInformation;
    public ServerPlayer(MinecraftServer server, com.mojang.authlib.GameProfile profile, ClientInformation clientInformation) {
        super(profile, new net.minecraft.world.entity.player.Inventory());
        this.server = server;
        this.clientInformation = clientInformation;
    }
    public MinecraftServer getServer() { return server; }
    public ClientInformation clientInformation() { return clientInformation; }
    /**
     * Only records the message in received, where Minecraft sends it to the client.
     */
    public void sendSystemMessage(Component message) { received.add(message); }
    public net.minecraft.commands.CommandSourceStack createCommandSourceStack() { return new net.minecraft.commands.CommandSourceStack(this); }
}
