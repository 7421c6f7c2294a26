package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.screens.Screen;
// Stand-in for NeoForge's ScreenEvent and its keystroke events.
public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
    Screen screen;
    public Screen getScreen() { return screen; }
    public abstract static class CharacterTyped extends ScreenEvent {
        public static class Post extends CharacterTyped {
            public Post(Screen screen) { this.screen = screen; }
        }
    }
    public abstract static class KeyPressed extends ScreenEvent {
        /**
         * Carries no screen or key, so getScreen gives null, where NeoForge's event holds both.
         */
        public static class Post extends KeyPressed {}
    }
}
