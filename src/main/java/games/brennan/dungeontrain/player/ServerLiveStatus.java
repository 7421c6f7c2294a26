package games.brennan.dungeontrain.player;

import games.brennan.dungeontrain.registry.ModItems;

/** Who is live on a server: whoever wears the live headpiece and isn't banned. */
public final class ServerLiveStatus {

    private ServerLiveStatus() {}

    public static boolean isAnyoneLive(net.minecraft.server.MinecraftServer server) {
        return server != null && server.getPlayerList().getPlayers().stream().anyMatch(
                p -> ModItems.wearsLiveHeadpiece(p) && !games.brennan.dungeontrain.event.LiveModeration.isBanned(p.getUUID()));
    }
}
