/*
 * Builds the JSON bodies for the relay's strike and appeal requests, reads a player UUID back from
 * such a body, and fetches a player's moderation status off the calling thread. All JSON goes
 * through one shared Gson instance.
 */
package games.brennan.dungeontrain.net.relay;

import com.google.gson.Gson;

import games.brennan.dungeontrain.moderation.LiveModerationLadder;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The relay's moderation requests and their bodies. */
public final class LiveModerationClient {

    private static final Gson GSON = new Gson();

    private LiveModerationClient() {}

    /** Off-thread; the callback runs only with a parsed verdict. */
    public static void fetchStatus(UUID player, java.util.function.Consumer<LiveModerationLadder.Verdict> callback) {
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            RelayOutbox.Response r = RelayOutbox.send("/live/moderation/status?player=" + player, null);
            // Any non-2xx status drops the answer, including -1 from a failed send, since -1 / 100
            // is 0; a body that parse rejects also gives null.
            LiveModerationLadder.Verdict v = r.status() / 100 == 2 ? LiveModerationLadder.parse(r.body()) : null;
            // The callback runs on the async pool's thread, not the server thread, and never runs
            // when there is no verdict.
            if (v != null) callback.accept(v);
        });
    }

    public static String strikeBody(UUID player, String name, String source, List<String> hits, String text) {
        // Map.of rejects null values, so a null argument throws NullPointerException instead of
        // producing a body.
        return GSON.toJson(Map.of("player", player, "name", name, "source", source, "hits", hits, "text", text));
    }

    public static String appealBody(UUID player, String name, int evidence) {
        return GSON.toJson(Map.of("player", player, "name", name, "evidence", evidence));
    }

    /** Null when the body is malformed. */
    public static UUID playerOf(String body) {
        try {
            // A missing "player" key makes get return null and getAsString throw; that, bad JSON
            // and a malformed UUID are all caught below.
            return UUID.fromString(GSON.fromJson(body, com.google.gson.JsonObject.class).get("player").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
