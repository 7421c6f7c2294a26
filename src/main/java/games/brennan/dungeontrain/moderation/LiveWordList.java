package games.brennan.dungeontrain.moderation;

/** The relay's word list and strike ladder, as last fetched. */
public final class LiveWordList {

    /** How many warnings a player sees, and the strike that ends their feed. */
    public record Ladder(int warningsBeforeRemoval, int removeAtStrike) {}

    private static volatile Ladder ladder = new Ladder(3, 4);

    private static volatile CompiledWords words = new CompiledWords(java.util.List.of());

    private LiveWordList() {}

    /** The compiled list; empty until the relay's arrives. */
    public static CompiledWords effective() {
        // A client on a dedicated server sees no server start, so the first use fetches too.
        games.brennan.dungeontrain.net.relay.LiveWordListFetcher.ensureFetched();
        return words;
    }

    /** The relay's ladder; three warnings and removal at the fourth strike until it arrives. */
    public static Ladder ladder() {
        return ladder;
    }

    public static void set(java.util.Collection<String> list, Ladder relayLadder) {
        words = new CompiledWords(list);
        ladder = relayLadder;
    }
}
