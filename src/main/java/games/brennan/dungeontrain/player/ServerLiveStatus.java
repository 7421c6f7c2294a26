package games.brennan.dungeontrain.player;

/** Who is live on a server: whoever wears the live headpiece and isn't banned. */
public final class ServerLiveStatus {

    private ServerLiveStatus() {}

    public static boolean isAnyoneLive(net.minecraft.server.MinecraftServer server) {
        return server != null && server.getPlayerList().getPlayers().stream().anyMatch(p -> p.getItemBySlot(
                net.minecraft.world.entity.EquipmentSlot.HEAD).is(games.brennan.dungeontrain.registry.ModItems.LIVE_HEADPIECE.get())
                && !games.brennan.dungeontrain.event.LiveModeration.isBanned(p.getUUID()));
    }
}
