package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.inventory.AbstractContainerMenu;
// Stand-in for NeoForge's PlayerContainerEvent.
public abstract class PlayerContainerEvent extends PlayerEvent {
    AbstractContainerMenu container;
    public AbstractContainerMenu getContainer() { return container; }
    public static class Open extends PlayerContainerEvent {
        public Open(net.minecraft.world.entity.player.Player player, AbstractContainerMenu container) { this.player = player; this.container = container; }
    }
}
