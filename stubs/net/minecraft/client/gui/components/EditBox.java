package net.minecraft.client.gui.components;
// Stand-in for Minecraft's EditBox.
public class EditBox {
    private String value = "";
    public String getValue() { return value; }
    /**
     * Stores any length here, where Minecraft's EditBox cuts the value to its maximum length.
     */
    public void setValue(String value) { this.value = value; }
}
