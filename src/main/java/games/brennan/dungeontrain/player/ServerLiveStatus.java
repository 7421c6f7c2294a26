package games.brennan.dungeontrain.player;

import games.brennan.dungeontrain.event.LiveModeration;
import games.brennan.dungeontrain.registry.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;

/** Who is live on a server: wearing the live headpiece and not banned. */
public final class ServerLiveStatus {

    private ServerLiveStatus() {}

    public static boolean isLive(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.LIVE_HEADPIECE.get())
                && !LiveModeration.isBanned(player.getUUID());
    }

    public static boolean isAnyoneLive(MinecraftServer server) {
        return server != null && server.getPlayerList().getPlayers().stream().anyMatch(ServerLiveStatus::isLive);
    }
}
