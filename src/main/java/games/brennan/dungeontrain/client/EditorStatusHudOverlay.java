package games.brennan.dungeontrain.client;

/** The editor's status overlay: this build has no editor, so it never shows. */
public final class EditorStatusHudOverlay {

    private EditorStatusHudOverlay() {}

    public static boolean isActive() {
        return false;
    }
}
