package net.minecraft.nbt;
// Stand-in for Minecraft's CompoundTag.
public class CompoundTag {
    private final java.util.Map<String, Object> values = new java.util.HashMap<>();
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
}
