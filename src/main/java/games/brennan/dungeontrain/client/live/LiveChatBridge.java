package games.brennan.dungeontrain.client.live;

/** The stream's chat bridge: this build has none, so it is never connected. */
public final class LiveChatBridge {

    private LiveChatBridge() {}

    public static boolean connected() {
        return false;
    }
}
