package net.minecraft.server.players;
import net.minecraft.server.level.ServerPlayer;
// Stand-in for Minecraft's PlayerList.
public class PlayerList {
    private final java.util.List<ServerPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
    public java.util.List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(java.util.UUID id) {
        return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
    }
    /**
     * Only lists the player and posts login, unlike Minecraft's fuller join.
     */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
    }
}
