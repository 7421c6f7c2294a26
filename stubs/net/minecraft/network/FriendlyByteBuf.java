package net.minecraft.network;
// Stand-in for Minecraft's FriendlyByteBuf.
public class FriendlyByteBuf {
    private final java.util.Deque<String> values = new java.util.ArrayDeque<>();
    public FriendlyByteBuf writeUtf(String s) { values.add(s); return this; }
    /**
     * An empty buffer gives null here, where Minecraft throws.
     */
    public String readUtf() { return values.poll(); }
}
