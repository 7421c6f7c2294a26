/*
 * Mixin accessor that reads BookEditScreen's signing flag, title, pages, current page and
 * text-field helpers, and can write its title, for the live word filter; the example reads pages
 * and title through it after typing.
 */
package games.brennan.dungeontrain.mixin.client;

import java.util.List;

import net.minecraft.client.gui.font.TextFieldHelper;
import net.minecraft.client.gui.screens.inventory.BookEditScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** The book editor's fields, for the live word filter. */
@Mixin(BookEditScreen.class)
public interface BookEditScreenAccessor {

    @Accessor("isSigning")
    boolean dungeontrain$isSigning();

    @Accessor("title")
    String dungeontrain$getTitle();

    /**
     * The setter lets code replace the title, for example with a masked one.
     */
    @Accessor("title")
    void dungeontrain$setTitle(String title);

    @Accessor("pages")
    List<String> dungeontrain$getPages();

    @Accessor("currentPage")
    int dungeontrain$getCurrentPage();

    @Accessor("pageEdit")
    TextFieldHelper dungeontrain$getPageEdit();

    @Accessor("titleEdit")
    TextFieldHelper dungeontrain$getTitleEdit();
}
