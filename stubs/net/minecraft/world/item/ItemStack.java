package net.minecraft.world.item;
// Stand-in for Minecraft's ItemStack.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final java.util.Map<Object, Object> components = new java.util.HashMap<>();
    public ItemStack(Item item) { this.item = item; }
    public boolean is(Item other) { return item == other; }
    /**
     * Stacks have no count here, while Minecraft also counts a stack of zero as empty.
     */
    public boolean isEmpty() { return item == Items.AIR; }
    public <T> T getOrDefault(Object type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> T set(Object type, T value) { return (T) components.put(type, value); }
}
