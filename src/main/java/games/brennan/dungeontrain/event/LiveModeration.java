package games.brennan.dungeontrain.event;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import games.brennan.dungeontrain.moderation.LiveModerationLadder;
import games.brennan.dungeontrain.moderation.LiveWordList;
import games.brennan.dungeontrain.net.relay.RelayOutbox;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import org.slf4j.Logger;

/**
 * Server side of live moderation: masked words become strikes that are warned
 * about locally and forwarded to the relay; the relay's verdicts are cached
 * here, end the player's feed on removal or ban, and make banned players'
 * live-headpiece loot resolve to a TV (see {@link LiveEyeLootResolver}).
 */
@EventBusSubscriber(modid = "dungeontrain")
public final class LiveModeration {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Minimum gap between two recorded strikes of the same player. */
    static final long STRIKE_GAP_MS = 10_000L;

    /**
     * Prefix for the chat lines' translation keys; the appeal answers use their own.
     */
    private static final String KEY = "chat.dungeontrain.live.";

    /** A relay verdict and when this server received it. */
    record Cached(LiveModerationLadder.Verdict verdict, long receivedAtMs) {}

    /** player → last relay verdict + when we heard it. */
    private static final Map<UUID, Cached> VERDICTS = new ConcurrentHashMap<>();

    /** player → wall-ms of their last recorded strike. */
    private static final Map<UUID, Long> LAST_STRIKE_MS = new ConcurrentHashMap<>();

    private LiveModeration() {}

    /** Wire the relay response listeners. */
    public static void register() {
        // Responses are routed by request path. The strike path here is the same string enqueued
        // in record.
        RelayOutbox.get().onResponse("/live/moderation/strike", LiveModeration::onStrikeResponse);
        RelayOutbox.get().onResponse("/live/moderation/appeal", LiveModeration::onAppealResponse);
    }

    /** True right now if the cached verdict still forbids the player to stream. */
    public static boolean isBanned(UUID player) {
        Cached c = VERDICTS.get(player);
        // A missing verdict means not banned. A timed ban counts from when this server received
        // the verdict, not from when the relay issued it.
        return c != null && !c.verdict().mayStream(System.currentTimeMillis(), c.receivedAtMs());
    }

    /** Remaining ban seconds ({@code Long.MAX_VALUE} for a permanent ban); 0 if no verdict is cached. */
    public static long banRemainingSec(UUID player) {
        Cached c = VERDICTS.get(player);
        return c == null ? 0L : c.verdict().remainingAt(System.currentTimeMillis(), c.receivedAtMs());
    }

    /**
     * Store a verdict (fetched on login, or from a strike response).
     * {@code nowMs} is when we heard the relay's decision.
     */
    static void apply(UUID player, LiveModerationLadder.Verdict v, long nowMs) {
        // Replaces any earlier verdict, so the latest one heard wins, whether from login or from a
        // strike.
        VERDICTS.put(player, new Cached(v, nowMs));
    }

    /** Start fetching the word list as soon as a server starts. */
    @SubscribeEvent
    public static void onServerStarting(net.neoforged.neoforge.event.server.ServerStartingEvent event) {
        games.brennan.dungeontrain.net.relay.LiveWordListFetcher.ensureFetched();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer player) {
            refresh(player);
        }
    }

    /**
     * Ask the relay for this player's current verdict; the answer arrives
     * off-thread and is stored on the server thread.
     */
    public static void refresh(net.minecraft.server.level.ServerPlayer player) {
        net.minecraft.server.MinecraftServer server = player.getServer();
        if (server == null) return;
        UUID uuid = player.getUUID();
        games.brennan.dungeontrain.net.relay.LiveModerationClient.fetchStatus(uuid,
                v -> server.execute(() -> apply(uuid, v, System.currentTimeMillis())));
    }

    /** {@code /liveappeal <n>}, run by evidence line n's link; answered in {@link #onAppealResponse}. */
    @SubscribeEvent
    public static void onRegisterCommands(net.neoforged.neoforge.event.RegisterCommandsEvent event) {
        event.getDispatcher().register(net.minecraft.commands.Commands.literal("liveappeal").then(
                net.minecraft.commands.Commands.argument("n", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            var player = ctx.getSource().getPlayerOrException();
                            RelayOutbox.get().enqueue("/live/moderation/appeal",
                                    games.brennan.dungeontrain.net.relay.LiveModerationClient.appealBody(player.getUUID(),
                                            player.getGameProfile().getName(),
                                            com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, "n")));
                            return 1;
                        })));
    }

    /** Free the strike cooldown entry. */
    @SubscribeEvent
    public static void onPlayerLoggedOut(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
        // Only the strike throttle is dropped. The cached verdict stays, so a player who rejoins
        // is still banned before the new fetch arrives.
        LAST_STRIKE_MS.remove(event.getEntity().getUUID());
    }

    /** Drop all per-session moderation state. */
    @SubscribeEvent
    public static void onServerStopped(net.neoforged.neoforge.event.server.ServerStoppedEvent event) {
        // Both maps are static, so without this they would carry over into the next server started
        // in the same process.
        VERDICTS.clear();
        LAST_STRIKE_MS.clear();
    }

    /** A mask detected on this server. */
    public static void strike(net.minecraft.server.level.ServerPlayer player,
                              String source, java.util.List<String> hits, String text) {
        record(player, source, hits, text);
    }

    /**
     * A client-reported strike: counted only while the server-side live scope
     * is active.
     */
    public static void strikeFromClient(net.minecraft.server.level.ServerPlayer player,
                                        games.brennan.dungeontrain.net.LiveModerationStrikePacket.Source source,
                                        String text, java.util.List<String> hits) {
        net.minecraft.server.MinecraftServer server = player.getServer();
        if (server == null) return;
        // The server checks its own live scope, so client reports arriving while nobody on the
        // server is live never become strikes.
        if (!games.brennan.dungeontrain.moderation.LiveModerationScope.serverActive(
                games.brennan.dungeontrain.player.ServerLiveStatus.isAnyoneLive(server))) return;
        record(player, source.relayName(), hits, text);
    }

    /**
     * Records a strike: at most one per {@link #STRIKE_GAP_MS} per player,
     * warns the player locally and queues the strike for the relay.
     */
    private static void record(net.minecraft.server.level.ServerPlayer player,
                               String source, java.util.List<String> hits, String text) {
        long now = System.currentTimeMillis();
        UUID uuid = player.getUUID();
        Long last = LAST_STRIKE_MS.get(uuid);
        // Per-player throttle, separate from the client's report gap. Strikes at 0 s and 6 s
        // record one, and a strike at 10 s records another.
        if (last != null && now - last < STRIKE_GAP_MS) return;
        // Stamped before the relay send, so a failed enqueue still uses up the gap.
        LAST_STRIKE_MS.put(uuid, now);

        Cached c = VERDICTS.get(uuid);
        // Cached relay strikes plus this one. The cache is not updated here, so several strikes
        // before the relay answers all show the same count.
        int strikes = (c == null ? 0 : c.verdict().strikes()) + 1;
        LiveWordList.Ladder ladder = LiveWordList.ladder();

        Component line = warning(source, strikes, ladder);
        // A strike the local ladder says removes the player gets no warning line. The relay
        // verdict ends the feed instead.
        if (line != null) player.sendSystemMessage(line);

        LOGGER.info("[DungeonTrain] live moderation: {} masked in {}'s {} (local strike {} of {})",
                hits.size(), player.getGameProfile().getName(), source, strikes, ladder.removeAtStrike());
        try {
            // A failed enqueue is only logged, since the player has already been warned.
            RelayOutbox.get().enqueue("/live/moderation/strike",
                    games.brennan.dungeontrain.net.relay.LiveModerationClient.strikeBody(
                            uuid, player.getGameProfile().getName(), source, hits, text));
        } catch (Throwable t) {
            LOGGER.debug("[DungeonTrain] live moderation strike could not be queued: {}", t.toString());
        }
    }

    /**
     * The player-facing warning line for a strike. Null when the local ladder
     * says the strike removes the player.
     */
    @org.jetbrains.annotations.Nullable
    static Component warning(String source, int strikesAfter, LiveWordList.Ladder ladder) {
        if (LiveModerationLadder.decideLocally(strikesAfter, ladder)
                == LiveModerationLadder.Action.REMOVE) return null;
        // Any source whose name starts with "book" gets the book wording.
        boolean book = source != null && source.startsWith("book");
        // Capped so the line never shows more warnings than warningsBeforeRemoval, e.g. never "4
        // of 3".
        int shown = Math.min(strikesAfter, ladder.warningsBeforeRemoval());
        return Component.translatable(KEY + (book ? "censored_book" : "censored"),
                        shown, ladder.warningsBeforeRemoval())
                .withStyle(net.minecraft.ChatFormatting.RED);
    }

    /** Cache the relay's verdict and end the player's feed on removal or ban. */
    static void onStrikeResponse(String requestBody, int status, String responseBody) {
        // Any status outside 2xx leaves the cache untouched. A negative status also lands here,
        // because -1 / 100 is 0.
        if (status / 100 != 2) return;
        LiveModerationLadder.Verdict v = LiveModerationLadder.parse(responseBody);
        if (v == null) return;
        // The player is taken from the request body that was sent, not from the response.
        UUID uuid = games.brennan.dungeontrain.net.relay.LiveModerationClient.playerOf(requestBody);
        if (uuid == null) return;
        net.minecraft.server.MinecraftServer server =
                net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        // The cache update and the feed end run on the server thread.
        server.execute(() -> {
            try {
                apply(uuid, v, System.currentTimeMillis());
                net.minecraft.server.level.ServerPlayer player =
                        server.getPlayerList().getPlayer(uuid);
                // An offline player still has the verdict cached. Only ending the feed needs them
                // online.
                if (player == null) return;
                switch (v.action()) {
                    case REMOVE -> LiveFeedEvents.endForModeration(player, false);
                    case BAN -> LiveFeedEvents.endForModeration(player, true);
                    default -> { }
                }
            } catch (Throwable t) {
                LOGGER.debug("[DungeonTrain] live moderation verdict could not be applied: {}", t.toString());
            }
        });
    }

    // ── On-screen evidence ──────────────────────────────────────────────────

    /** Evidence of the player's cached verdict; empty when none is cached. */
    public static java.util.List<LiveModerationLadder.Evidence> evidenceFor(UUID player) {
        Cached c = VERDICTS.get(player);
        return c == null ? java.util.List.of() : c.verdict().evidence();
    }

    /**
     * The ban line: time left (or permanent), the cached evidence when there
     * is any, and the appeal hint.
     */
    public static Component bannedBurnLine(net.minecraft.server.level.ServerPlayer player) {
        long left = banRemainingSec(player.getUUID());
        MutableComponent out;
        // Long.MAX_VALUE from banRemainingSec marks a permanent ban.
        if (left == Long.MAX_VALUE) {
            out = Component.translatable(KEY + "burns_banned_permanent")
                    .withStyle(net.minecraft.ChatFormatting.RED);
        } else {
            // For the rounding below: 1 s left becomes 3600 s, 3601 s becomes 7200 s. The max
            // keeps 0 or a negative remainder at one hour rather than nothing.
            String locale = games.brennan.dungeontrain.discord.WorldInfoReporter.clientLanguage(player);
            // Round up to the next hour.
            out = Component.translatable(KEY + "burns_banned",
                            games.brennan.dungeontrain.util.PresenceLine.agoComponent(locale,
                                    java.time.Duration.ofSeconds(Math.max(1, left) + 3599)))
                    .withStyle(net.minecraft.ChatFormatting.RED);
        }
        java.util.List<LiveModerationLadder.Evidence> evidence = evidenceFor(player.getUUID());
        if (!evidence.isEmpty()) {
            out.append("\n").append(Component.translatable(KEY + "banned_for")
                    .withStyle(net.minecraft.ChatFormatting.GRAY));
            out.append(evidenceLines(evidence));
        }
        return out.append("\n").append(Component.translatable(KEY + "appeal_hint")
                .withStyle(net.minecraft.ChatFormatting.GRAY));
    }

    /**
     * The numbered evidence lines, each re-censored against the current word
     * list and falling back to the matched terms when nothing readable is
     * left. Each line carries a click-to-appeal link.
     */
    public static Component evidenceLines(java.util.List<LiveModerationLadder.Evidence> evidence) {
        MutableComponent out = Component.empty();
        games.brennan.dungeontrain.moderation.CompiledWords words = LiveWordList.effective();
        for (int i = 0; i < evidence.size(); i++) {
            // Numbered from 1, matching the argument of the /liveappeal command in the link.
            int n = i + 1;
            LiveModerationLadder.Evidence e = evidence.get(i);
            // Evidence text is masked again with the current list before it is shown.
            String shown = games.brennan.dungeontrain.moderation.TextCensor.censor(e.text(), words).text();
            // A blank result, including whitespace only, falls back to the matched terms.
            if (shown.isBlank()) shown = String.join(", ", e.terms());
            out.append("\n")
                    .append(Component.literal(n + ". ").withStyle(net.minecraft.ChatFormatting.DARK_GRAY))
                    .append(Component.literal(shown).withStyle(net.minecraft.ChatFormatting.GRAY))
                    .append(" ")
                    .append(Component.translatable(KEY + "appeal_link")
                            .withStyle(s -> s.withColor(net.minecraft.ChatFormatting.AQUA)
                                    .withUnderlined(true)
                                    .withClickEvent(new net.minecraft.network.chat.ClickEvent(
                                            net.minecraft.network.chat.ClickEvent.Action.RUN_COMMAND,
                                            "/liveappeal " + n))
                                    .withHoverEvent(new net.minecraft.network.chat.HoverEvent(
                                            net.minecraft.network.chat.HoverEvent.Action.SHOW_TEXT,
                                            Component.translatable(KEY + "appeal_link_hover")))));
        }
        return out;
    }

    /**
     * Maps an appeal response to the line key shown to the player: any 2xx
     * status means received, otherwise the relay's {@code error} code picks
     * the line. {@code status} is the HTTP status.
     */
    static String appealLineKey(int status, String responseBody) {
        if (status / 100 == 2) return "command.dungeontrain.live_appeal.received";
        String error = "";
        try {
            // An empty, malformed or non-object body ends in the catch and so in the failed line.
            JsonObject o = JsonParser.parseString(responseBody == null ? "" : responseBody).getAsJsonObject();
            if (o.has("error")) error = o.get("error").getAsString();
        } catch (Throwable ignored) {
            // Not a JSON error body; falls through to the generic failure line.
        }
        // A missing or unknown error code maps to the generic failed line.
        return switch (error) {
            case "not_banned" -> "command.dungeontrain.live_appeal.not_banned";
            case "appeal_pending" -> "command.dungeontrain.live_appeal.pending";
            case "appeal_denied" -> "command.dungeontrain.live_appeal.denied";
            default -> "command.dungeontrain.live_appeal.failed";
        };
    }

    /** Tells the appealing player, if online, how the relay answered. */
    static void onAppealResponse(String requestBody, int status, String responseBody) {
        // Negative status: no answer from the relay.
        if (status < 0) return;
        UUID player = games.brennan.dungeontrain.net.relay.LiveModerationClient.playerOf(requestBody);
        if (player == null) return;
        String key = appealLineKey(status, responseBody);
        if (key == null) return;
        net.minecraft.server.MinecraftServer server =
                net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        // The message is sent on the server thread. An appealer who is offline by then gets
        // nothing.
        server.execute(() -> {
            net.minecraft.server.level.ServerPlayer online = server.getPlayerList().getPlayer(player);
            if (online != null) online.sendSystemMessage(
                    Component.translatable(key).withStyle(net.minecraft.ChatFormatting.GRAY));
        });
    }
}
