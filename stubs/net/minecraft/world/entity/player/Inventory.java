package net.minecraft.world.entity.player;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's player inventory: 36 slots, the armour (head at 39), the off hand.
public class Inventory extends net.minecraft.world.SimpleContainer {
    public Inventory() { super(41); }
    /** Into the first free slot; the stand-in host has no world to drop it in. */
    public void placeItemBackInInventory(ItemStack stack) {
        for (int i = 0; i < 36; i++) if (getItem(i).isEmpty()) { setItem(i, stack); return; }
    }
}
