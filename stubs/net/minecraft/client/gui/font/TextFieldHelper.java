package net.minecraft.client.gui.font;
// Stand-in for Minecraft's TextFieldHelper: the stand-in editors always type at the end.
public class TextFieldHelper {
    public void setCursorToEnd() {}
}
