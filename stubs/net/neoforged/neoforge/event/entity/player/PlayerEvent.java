package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.Player;
// Stand-in for NeoForge's PlayerEvent and its login and logout events.
public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
    Player player;
    public Player getEntity() { return player; }
    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { this.player = player; }
    }
    public static class PlayerLoggedOutEvent extends PlayerEvent {}
}
