package games.brennan.dungeontrain.moderation;

/** The relay's word list and strike ladder, as last fetched. */
public final class LiveWordList {

    public record Ladder(int warningsBeforeRemoval, int removeAtStrike) {}

    private static volatile Ladder ladder = new Ladder(3, 4);

    private static volatile CompiledWords words = new CompiledWords(java.util.List.of());

    private LiveWordList() {}

    /** Empty until the relay's list arrives. */
    public static CompiledWords effective() {
        // A client on a dedicated server sees no server start, so the first use fetches too.
        games.brennan.dungeontrain.net.relay.LiveWordListFetcher.ensureFetched();
        return words;
    }

    /** Three warnings, removal at strike 4, until the relay's arrives. */
    public static Ladder ladder() {
        return ladder;
    }

    public static void set(java.util.Collection<String> list, Ladder relayLadder) {
        words = new CompiledWords(list);
        ladder = relayLadder;
    }
}
