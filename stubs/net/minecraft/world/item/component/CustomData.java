package net.minecraft.world.item.component;
import net.minecraft.nbt.CompoundTag;
// Stand-in for Minecraft's CustomData: a stack's free-form tag.
public record CustomData(CompoundTag copyTag) {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
    public CompoundTag copyTag() { return copyTag.copy(); }
}
