package net.minecraft.client.gui.screens.inventory;
import java.util.*;
import net.minecraft.client.gui.font.TextFieldHelper;
// Stand-in for Minecraft's BookEditScreen, implementing the mod's mixins as they would.
public class BookEditScreen extends net.minecraft.client.gui.screens.Screen
        implements games.brennan.dungeontrain.mixin.client.BookEditScreenAccessor, games.brennan.dungeontrain.mixin.client.BookEditScreenInvoker {
    public boolean isSigning;
    private String title = "";
    private final List<String> pages = new ArrayList<>(List.of(""));
    private int currentPage;
    /**
     * Appends any character with no length limit, unlike Minecraft, which filters characters and
     * caps title and page length.
     */
    public void charTyped(char c, int modifiers) {
        if (isSigning) title += c;
        else pages.set(currentPage, pages.get(currentPage) + c);
    }
    public boolean dungeontrain$isSigning() { return isSigning; }
    public String dungeontrain$getTitle() { return title; }
    public void dungeontrain$setTitle(String title) { this.title = title; }
    public List<String> dungeontrain$getPages() { return pages; }
    public int dungeontrain$getCurrentPage() { return currentPage; }
    public TextFieldHelper dungeontrain$getPageEdit() { return new TextFieldHelper(); }
    public TextFieldHelper dungeontrain$getTitleEdit() { return new TextFieldHelper(); }
    public void dungeontrain$setCurrentPageText(String text) { pages.set(currentPage, text); }
    public void dungeontrain$clearDisplayCache() {} // the stand-in lays out no pages
}
