package games.brennan.dungeontrain.mixin.client;

import net.minecraft.client.gui.screens.inventory.BookEditScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** The book editor's page methods, for the live word filter. */
@Mixin(BookEditScreen.class)
public interface BookEditScreenInvoker {

    @Invoker("setCurrentPageText")
    void dungeontrain$setCurrentPageText(String text);

    @Invoker("clearDisplayCache")
    void dungeontrain$clearDisplayCache();
}
