package net.minecraft.client.gui.font;
// Stand-in for Minecraft's TextFieldHelper: stand-in editors type at the end.
public class TextFieldHelper {
    public void setCursorToEnd() {}
}
