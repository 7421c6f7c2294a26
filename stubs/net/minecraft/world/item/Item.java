package net.minecraft.world.item;
// Stand-in for Minecraft's Item.
public class Item {
    final int maxStackSize;
    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public static class Properties {
        private int maxStackSize = 64;
        public Properties stacksTo(int max) { maxStackSize = max; return this; }
    }
}
