package net.minecraft.network.chat;
// Stand-in for Minecraft's Style: the stand-in host renders nothing, so only the click event is kept.
public record Style(ClickEvent getClickEvent) {
    public static final Style EMPTY = new Style(null);
    public Style withColor(net.minecraft.ChatFormatting color) { return this; }
    public Style withUnderlined(Boolean underlined) { return this; }
    public Style withHoverEvent(HoverEvent event) { return this; }
    public Style withClickEvent(ClickEvent event) { return new Style(event); }
}
