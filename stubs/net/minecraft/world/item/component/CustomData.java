package net.minecraft.world.item.component;
// Stand-in for Minecraft's CustomData.
public record CustomData(net.minecraft.nbt.CompoundTag copyTag) {
    public static final CustomData EMPTY = new CustomData(new net.minecraft.nbt.CompoundTag());
    /**
     * Neither of nor copyTag copies the tag, unlike Minecraft.
     */
    public static CustomData of(net.minecraft.nbt.CompoundTag tag) { return new CustomData(tag); }
}
