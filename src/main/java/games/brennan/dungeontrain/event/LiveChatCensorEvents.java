package games.brennan.dungeontrain.event;

import games.brennan.dungeontrain.moderation.LiveModerationScope;
import games.brennan.dungeontrain.moderation.LiveWordList;
import games.brennan.dungeontrain.moderation.TextCensor;
import games.brennan.dungeontrain.player.ServerLiveStatus;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;

/**
 * Server-side chat filter: while the server-side live scope is active, filtered
 * words in chat are masked and the sender gets a strike.
 *
 * <p>Runs at {@link EventPriority#LOWEST}, after the other chat listeners.
 */
@EventBusSubscriber(modid = "dungeontrain")
public final class LiveChatCensorEvents {

    private LiveChatCensorEvents() {}

    /**
     * LOWEST so the mask applies to the message as earlier listeners left it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onServerChat(ServerChatEvent event) {
        try {
            MinecraftServer server = event.getPlayer().getServer();
            // Applies to every player while anyone on the server is live.
            if (!LiveModerationScope.serverActive(ServerLiveStatus.isAnyoneLive(server))) return;
            // The replacement below is a plain literal, so styling in the original message
            // component is not kept.
            String raw = event.getMessage().getString();
            TextCensor.Result r = TextCensor.censor(raw, LiveWordList.effective());
            if (!r.changed()) return;
            event.setMessage(Component.literal(r.text()));
            // The strike records the unmasked text.
            LiveModeration.strike(event.getPlayer(), "chat_server", r.hits(), raw);
        } catch (Throwable ignored) {
            // Never break chat over a moderation nicety.
        }
    }
}
