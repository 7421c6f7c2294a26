package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's Container.
public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
}
