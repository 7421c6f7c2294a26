package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
// Stand-in for Minecraft's Style.
public record Style(ChatFormatting color, Boolean underlined, ClickEvent getClickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null, null, null);
    public Style withColor(ChatFormatting c) { return new Style(c, underlined, getClickEvent, hoverEvent); }
    public Style withUnderlined(Boolean u) { return new Style(color, u, getClickEvent, hoverEvent); }
    public Style withClickEvent(ClickEvent e) { return new Style(color, underlined, e, hoverEvent); }
    public Style withHoverEvent(HoverEvent e) { return new Style(color, underlined, getClickEvent, e); }
}
