package games.brennan.dungeontrain.discord;

import net.minecraft.server.level.ServerPlayer;

/** What the server knows of a player's client. */
public final class WorldInfoReporter {

    private WorldInfoReporter() {}

    /** E.g. {@code en_us}. */
    public static String clientLanguage(ServerPlayer player) {
        return player.clientInformation().language();
    }
}
