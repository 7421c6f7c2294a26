package net.neoforged.neoforge.network.registration;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
// Stand-in for NeoForge's PayloadRegistrar.
public class PayloadRegistrar {
    public static final java.util.Map<CustomPacketPayload.Type<?>, IPayloadHandler<CustomPacketPayload>> SERVERBOUND = new java.util.HashMap<>();
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type,
            net.minecraft.network.codec.StreamCodec<?, T> codec, IPayloadHandler<T> handler) {
        // Ignores the codec, which NeoForge uses to encode the payload.
        SERVERBOUND.put(type, (IPayloadHandler<CustomPacketPayload>) handler);
    }
}
