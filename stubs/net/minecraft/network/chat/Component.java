package net.minecraft.network.chat;
// Stand-in for Minecraft's Component.
public interface Component {
    String getString();
    Style getStyle();
    java.util.List<Component> getSiblings();
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent empty() { return literal(""); }
}
