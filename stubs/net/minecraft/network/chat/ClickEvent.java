package net.minecraft.network.chat;
// Stand-in for Minecraft's ClickEvent.
public record ClickEvent(Action action, String getValue) {
    public enum Action { RUN_COMMAND }
}
