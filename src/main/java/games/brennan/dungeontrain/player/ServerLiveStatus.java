package games.brennan.dungeontrain.player;

import net.minecraft.server.level.ServerPlayer;

/** Who is live on a server: whoever wears the live headpiece and isn't banned. */
public final class ServerLiveStatus {

    private ServerLiveStatus() {}

    public static boolean isLive(ServerPlayer player) {
        return player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.HEAD)
                .is(games.brennan.dungeontrain.registry.ModItems.LIVE_HEADPIECE.get())
                && !games.brennan.dungeontrain.event.LiveModeration.isBanned(player.getUUID());
    }

    public static boolean isAnyoneLive(net.minecraft.server.MinecraftServer server) {
        return server != null && server.getPlayerList().getPlayers().stream().anyMatch(ServerLiveStatus::isLive);
    }
}
