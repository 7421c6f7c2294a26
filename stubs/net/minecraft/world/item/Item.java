package net.minecraft.world.item;
// Stand-in for Minecraft's Item.
public class Item {
    public Item(Properties properties) {}
    public static class Properties {
        public Properties stacksTo(int max) { return this; } // the stand-in host never stacks
    }
}
