package games.brennan.dungeontrain.event;

import net.minecraft.server.level.ServerPlayer;

/** The server's content mode: this build has none, so every player may loot the live headpiece. */
public final class ContentModeMirror {

    private ContentModeMirror() {}

    public static boolean mayLootLiveHeadpiece(ServerPlayer player) {
        return true;
    }
}
