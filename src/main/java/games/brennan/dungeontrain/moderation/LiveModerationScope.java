package games.brennan.dungeontrain.moderation;

/** When the word filter applies. */
public final class LiveModerationScope {

    private LiveModerationScope() {}

    /** Client chat: while this player streams or the chat bridge is connected. */
    public static boolean clientActive(boolean streaming, boolean bridgeConnected) {
        return streaming || bridgeConnected;
    }

    /** Book pages and titles: while this player streams. */
    public static boolean bookFieldActive(boolean streaming) {
        return streaming;
    }

    /** Server chat, for every player: while anyone on the server is live. */
    public static boolean serverActive(boolean anyoneLive) {
        return anyoneLive;
    }
}
