package net.neoforged.neoforge.network;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
// Stand-in for NeoForge's PacketDistributor, over the integrated server's in-memory connection.
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        ServerPlayer sender = net.minecraft.client.Minecraft.getInstance().getConnection();
        var handler = net.neoforged.neoforge.network.registration.PayloadRegistrar.SERVERBOUND.get(payload.type());
        // The payload object itself reaches the handler; NeoForge's encodes it.
        sender.server.execute(() -> handler.handle(payload, () -> sender));
    }
}
