package games.brennan.dungeontrain.net.relay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import games.brennan.dungeontrain.moderation.LiveWordList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/** Fetches the relay's word list and ladder into {@link LiveWordList}, once. */
public final class LiveWordListFetcher {

    private static final AtomicBoolean STARTED = new AtomicBoolean();

    private LiveWordListFetcher() {}

    /** Starts the fetch off the calling thread the first time; later calls do nothing. */
    public static void ensureFetched() {
        if (!STARTED.compareAndSet(false, true)) return;
        CompletableFuture.runAsync(() -> {
            try {
                JsonObject o = JsonParser.parseString(RelayOutbox.send("/live/words", null).body()).getAsJsonObject();
                List<String> words = new ArrayList<>();
                o.getAsJsonArray("words").forEach(w -> words.add(w.getAsString()));
                LiveWordList.set(words, new LiveWordList.Ladder(
                        o.get("warningsBeforeRemoval").getAsInt(), o.get("removeAtStrike").getAsInt()));
            } catch (RuntimeException e) {
                // No relay, or no list from it: the list stays empty.
            }
        });
    }
}
