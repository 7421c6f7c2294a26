package net.minecraft.client.gui.screens;
import net.minecraft.client.gui.components.EditBox;
// Stand-in for Minecraft's ChatScreen, implementing the mod's accessor as the mixin would.
public class ChatScreen extends Screen implements games.brennan.dungeontrain.mixin.client.ChatScreenAccessor {
    protected EditBox input = new EditBox();
    public EditBox dungeontrain$getInput() { return input; }
    public void charTyped(char c, int modifiers) { input.setValue(input.getValue() + c); }
}
