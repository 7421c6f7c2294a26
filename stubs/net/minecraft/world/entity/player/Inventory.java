package net.minecraft.world.entity.player;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's Inventory: 36 slots, armour (head at 39), off hand.
public class Inventory extends net.minecraft.world.SimpleContainer {
    public Inventory() { super(41); }
    public void placeItemBackInInventory(ItemStack stack) {
        for (int i = 0; i < 36; i++) if (getItem(i).isEmpty()) { setItem(i, stack); return; }
    }
}
