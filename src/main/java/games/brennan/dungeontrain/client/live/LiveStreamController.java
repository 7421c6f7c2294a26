package games.brennan.dungeontrain.client.live;

/** The local player's stream: on while they wear the live headpiece. */
public final class LiveStreamController {

    private static final LiveStreamController INSTANCE = new LiveStreamController();

    private LiveStreamController() {}

    public static LiveStreamController get() {
        return INSTANCE;
    }

    public boolean streaming() {
        var player = net.minecraft.client.Minecraft.getInstance().player;
        return player != null && games.brennan.dungeontrain.registry.ModItems.wearsLiveHeadpiece(player);
    }
}
