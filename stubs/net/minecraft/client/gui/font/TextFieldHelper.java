package net.minecraft.client.gui.font;
// Stand-in for Minecraft's TextFieldHelper: the stand-in editor types at the end, so the cursor is always there.
public class TextFieldHelper {
    public void setCursorToEnd() {}
}
