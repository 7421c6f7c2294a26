package games.brennan.dungeontrain.net.relay;

import games.brennan.dungeontrain.moderation.LiveWordList;

/** Fetches the relay's word list and ladder into {@link LiveWordList}, once. */
public final class LiveWordListFetcher {

    private static final java.util.concurrent.atomic.AtomicBoolean STARTED = new java.util.concurrent.atomic.AtomicBoolean();

    private record Words(java.util.List<String> words, int warningsBeforeRemoval, int removeAtStrike) {}

    private LiveWordListFetcher() {}

    /** Off the calling thread; only the first call fetches. */
    public static void ensureFetched() {
        if (!STARTED.compareAndSet(false, true)) return;
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            Words w = new com.google.gson.Gson().fromJson(RelayOutbox.send("/live/words", null).body(), Words.class);
            // No relay, or no list from it: the list stays empty.
            if (w != null && w.words() != null) {
                LiveWordList.set(w.words(), new LiveWordList.Ladder(w.warningsBeforeRemoval(), w.removeAtStrike()));
            }
        });
    }
}
