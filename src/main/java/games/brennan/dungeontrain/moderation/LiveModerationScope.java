package games.brennan.dungeontrain.moderation;

/** When the word filter applies. */
public final class LiveModerationScope {

    private LiveModerationScope() {}

    /** Client chat: while streaming or bridged. */
    public static boolean clientActive(boolean streaming, boolean bridgeConnected) {
        return streaming || bridgeConnected;
    }

    /** Books: while streaming. */
    public static boolean bookFieldActive(boolean streaming) {
        return streaming;
    }

    /** Server chat: while anyone is live. */
    public static boolean serverActive(boolean anyoneLive) {
        return anyoneLive;
    }
}
