package games.brennan.dungeontrain.event;

import static example.LiveModerationExample.*;
import static games.brennan.dungeontrain.event.LiveEyeLootResolver.*;
import static games.brennan.dungeontrain.event.LiveEyeLootResolver.Outcome.*;
import static games.brennan.dungeontrain.moderation.LiveModerationLadder.parse;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.moderation.*;
import games.brennan.dungeontrain.net.relay.*;
import games.brennan.dungeontrain.player.ServerLiveStatus;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.*;

/** What the example leaves out, and the rules; the relay stand-in warns twice, removes at strike 3 and bans at 4. */
class LiveModerationTest {

    static net.minecraft.server.MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = startHost(relay.RelayStandIn.start(0, List.of("darn", "heck"), 2, 3, 4, 86_400));
        // Nothing has used the list yet, so only the server start can have fetched it.
        await(() -> LiveWordList.ladder().removeAtStrike() == 3);
    }

    static String strike(ServerPlayer player) {
        return LiveModerationClient.strikeBody(player.getUUID(), "P", "chat", List.of("darn"), "darn");
    }

    @Test
    void removeVerdictMovesTheHeadpieceIntoTheInventoryAndSaysSo() throws Exception {
        ServerPlayer carol = join(server, "Carol");
        carol.setItemSlot(net.minecraft.world.entity.EquipmentSlot.HEAD, headpiece());
        for (int i = 0; i < 3; i++) RelayOutbox.get().enqueue("/live/moderation/strike", strike(carol));
        await(() -> !carol.received.isEmpty());
        assertFalse(ServerLiveStatus.isLive(carol) || carol.getInventory().getItem(0).isEmpty());
        assertEquals("Moderation ended your live feed.", carol.received.get(0).getString());
    }

    @Test
    void loginBringsTheRelaysBanWhichCountsDown() throws Exception {
        ServerPlayer erin = new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Erin"), null);
        for (int i = 0; i < 4; i++) RelayOutbox.send("/live/moderation/strike", strike(erin));
        server.getPlayerList().placeNewPlayer(erin);
        await(() -> LiveModeration.isBanned(erin.getUUID()));
        long left = LiveModeration.banRemainingSec(erin.getUUID());
        Thread.sleep(1_100);
        assertTrue(LiveModeration.banRemainingSec(erin.getUUID()) < left);
    }

    @Test
    void banLineRules() {
        ServerPlayer hal = new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Hal"), null);
        LiveModeration.apply(hal.getUUID(), parse("{\"action\":\"ban\",\"banSeconds\":-1,"
                + "\"evidence\":[{\"text\":\" \",\"terms\":[\"darn\"]},{\"text\":\"HECK\",\"terms\":[]}]}"), 0);
        assertEquals("Your headpiece burns out: banned from streaming for good.\nBanned for:\n1. darn [appeal]"
                + "\n2. **** [appeal]\nClick [appeal] to have a line reviewed.", LiveModeration.bannedBurnLine(hal).getString());
        var ladder = new LiveWordList.Ladder(2, 4);
        assertEquals("Filtered words masked in your book: warning 2 of 2.", LiveModeration.warning("book_field", 3, ladder).getString());
        assertNull(LiveModeration.warning("chat", 4, ladder));
        assertEquals(List.of("received", "denied", "failed"), List.of(LiveModeration.appealLineKey(204, ""),
                        LiveModeration.appealLineKey(409, "{\"error\":\"appeal_denied\"}"), LiveModeration.appealLineKey(502, "<"))
                .stream().map(k -> k.substring(k.lastIndexOf('.') + 1)).toList());
    }

    @Test
    void censorVerdictAndLootRulesAtTheirEdges() {
        var words = new CompiledWords(List.of("darn", "old heck"));
        assertEquals("****, darned_ ******** heckle", TextCensor.censor("Darn, darned_ old HECK heckle", words).text());
        assertFalse(TextCensor.censorTail("darn" + " ".repeat(64), words).changed());
        assertTrue(TextCensor.censorTail("darn" + " ".repeat(63), words).changed());
        assertEquals(9, parse("{\"action\":\"ban\",\"banSeconds\":10}").remainingAt(1_999, 0));
        for (String bad : List.of("", "{", "[]", "{\"action\":\"kick\"}")) assertNull(parse(bad));
        assertEquals(List.of(LIVE_EYE, TV, TV, TV), List.of(decide(true, false, false, true, 0.0999f),
                decide(true, false, false, true, 0.10f), decide(true, false, true, false, 0f), decide(true, false, false, false, true, 0f)));
        assertEquals(List.of(false, false, true, false),
                List.of(onCooldown(0, 10), onCooldown(1_000, 999), onCooldown(1_000, 18_999), onCooldown(1_000, 19_000)));
    }
}
