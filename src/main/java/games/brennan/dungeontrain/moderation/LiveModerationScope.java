package games.brennan.dungeontrain.moderation;

/**
 * When the word filter applies: client chat while streaming or bridged, books
 * while streaming, and server chat for everyone while anyone is live.
 */
public final class LiveModerationScope {

    private LiveModerationScope() {}

    public static boolean clientActive(boolean streaming, boolean bridgeConnected) {
        return streaming || bridgeConnected;
    }

    public static boolean bookFieldActive(boolean streaming) {
        return streaming;
    }

    public static boolean serverActive(boolean anyoneLive) {
        return anyoneLive;
    }
}
