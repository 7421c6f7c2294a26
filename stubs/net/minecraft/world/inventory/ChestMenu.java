package net.minecraft.world.inventory;
// Stand-in for Minecraft's ChestMenu.
public class ChestMenu extends AbstractContainerMenu {
    private final net.minecraft.world.Container container;
    /**
     * Builds no slots, unlike Minecraft's.
     */
    public ChestMenu(net.minecraft.world.Container container) { this.container = container; }
    public net.minecraft.world.Container getContainer() { return container; }
}
