/*
 * A strike report from client to server: it carries where the text came from, the text and the
 * hits that were masked. The codec sends the whole record as one Gson JSON string, and the handler
 * registered on the mod bus passes each decoded packet to LiveModeration.strikeFromClient on the
 * server thread.
 */
package games.brennan.dungeontrain.net;

import com.google.gson.Gson;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Client to server: text that the client's filter masked, to count as a strike. */
public record LiveModerationStrikePacket(Source source, String text, java.util.List<String> hits)
        implements CustomPacketPayload {

    public static final Type<LiveModerationStrikePacket> TYPE = new Type<>(
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("dungeontrain", "live_moderation_strike"));

    /**
     * Encoding serialises the whole record to JSON and decoding parses it back with Gson, so the
     * wire format follows the record's component names.
     */
    public static final StreamCodec<FriendlyByteBuf, LiveModerationStrikePacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeUtf(new Gson().toJson(packet)),
            buf -> new Gson().fromJson(buf.readUtf(), LiveModerationStrikePacket.class));

    public enum Source {
        CHAT, CHAT_FIELD, BOOK_FIELD;

        /**
         * For example CHAT_FIELD gives "chat_field"; the relay bodies in the test use "chat".
         */
        public String relayName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    @Override
    public Type<LiveModerationStrikePacket> type() {
        return TYPE;
    }

    /** Handled on the server thread. */
    public static void register(net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent event) {
        // Protocol version "1"; playToServer means the payload is accepted only in the
        // client-to-server direction.
        event.registrar("1").playToServer(TYPE, STREAM_CODEC, (packet, context) -> {
            // Packets whose context player is not a ServerPlayer are dropped without a strike.
            if (context.player() instanceof net.minecraft.server.level.ServerPlayer player) {
                games.brennan.dungeontrain.event.LiveModeration.strikeFromClient(
                        player, packet.source(), packet.text(), packet.hits());
            }
        });
    }
}
