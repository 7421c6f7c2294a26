package net.minecraft.world.item;
import net.minecraft.core.component.DataComponentType;
// Stand-in for Minecraft's ItemStack: an item with its data components.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final java.util.Map<DataComponentType<?>, Object> components = new java.util.HashMap<>();
    public ItemStack(Item item) { this.item = item; }
    public boolean is(Item other) { return item == other; }
    public boolean isEmpty() { return item == Items.AIR; }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
}
