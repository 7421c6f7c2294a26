package net.minecraft.network.chat;
// Stand-in for Minecraft's HoverEvent.
public record HoverEvent(Action action, Object value) {
    public enum Action { SHOW_TEXT }
}
