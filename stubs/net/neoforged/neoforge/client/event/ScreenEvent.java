package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.screens.Screen;
// Stand-in for NeoForge's ScreenEvent and its keystroke events.
public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
    private final Screen screen;
    protected ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }
    public abstract static class CharacterTyped extends ScreenEvent {
        protected CharacterTyped(Screen screen) { super(screen); }
        public static class Post extends CharacterTyped {
            public Post(Screen screen) { super(screen); }
        }
    }
    public abstract static class KeyPressed extends ScreenEvent {
        protected KeyPressed(Screen screen) { super(screen); }
        public static class Post extends KeyPressed {
            public Post(Screen screen) { super(screen); }
        }
    }
}
