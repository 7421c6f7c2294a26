package games.brennan.dungeontrain.event;

import static example.LiveModerationExample.*;
import static games.brennan.dungeontrain.event.LiveEyeLootResolver.*;
import static games.brennan.dungeontrain.event.LiveEyeLootResolver.Outcome.*;
import static games.brennan.dungeontrain.moderation.LiveModerationLadder.*;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.moderation.*;
import games.brennan.dungeontrain.net.relay.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.*;

/** The rules, and the jobs the example leaves out, against a relay stand-in: two warnings, removal at 3, a day's ban at 4. */
class LiveModerationTest {

    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = startHost(new relay.RelayStandIn(0, List.of("darn", "heck"), 2, 3, 4, 86_400).port());
        // Nothing has used the list yet, so only the server start can have fetched it.
        await(() -> LiveWordList.ladder().removeAtStrike() == 3);
    }

    /** A player who isn't logged in, so no status fetched at login replaces a verdict set here. */
    static ServerPlayer offline(String name) {
        return new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), name), null);
    }

    static void strikes(ServerPlayer player, int count) {
        for (int i = 0; i < count; i++) RelayOutbox.send("/live/moderation/strike",
                LiveModerationClient.strikeBody(player.getUUID(), "P", "chat", List.of("darn"), "darn"));
    }

    @Test
    void removeVerdictMovesTheHeadpieceToTheInventoryAndSaysSo() throws Exception {
        ServerPlayer carol = join(server, "Carol");
        carol.setItemSlot(EquipmentSlot.HEAD, new net.minecraft.world.item.ItemStack(
                games.brennan.dungeontrain.registry.ModItems.LIVE_HEADPIECE.get()));
        strikes(carol, 2);
        RelayOutbox.get().enqueue("/live/moderation/strike", LiveModerationClient.strikeBody(
                carol.getUUID(), "Carol", "chat", List.of("heck"), "heck"));
        await(() -> !carol.received.isEmpty());
        assertTrue(carol.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertFalse(carol.getInventory().getItem(0).isEmpty());
        assertEquals("Moderation ended your live feed.", carol.received.get(0).getString());
    }

    @Test
    void loginBringsTheRelayVerdictWhoseBanCountsDown() throws Exception {
        ServerPlayer erin = offline("Erin");
        strikes(erin, 4);
        assertFalse(LiveModeration.isBanned(erin.getUUID()));
        server.getPlayerList().placeNewPlayer(erin);
        await(() -> LiveModeration.isBanned(erin.getUUID()));
        long left = LiveModeration.banRemainingSec(erin.getUUID());
        Thread.sleep(1_100);
        assertTrue(LiveModeration.banRemainingSec(erin.getUUID()) < left);
    }

    @Test
    void permanentBanLineFallsBackToTermsAndTheBannedLootNoHeadpiece() {
        ServerPlayer hal = offline("Hal");
        LiveModeration.apply(hal.getUUID(), parse("{\"action\":\"ban\",\"banSeconds\":-1,"
                + "\"evidence\":[{\"text\":\" \",\"terms\":[\"darn\"]},{\"text\":\"HECK\",\"terms\":[]}]}"), 0);
        Component line = LiveModeration.bannedBurnLine(hal);
        assertEquals("Your headpiece burns out: banned from streaming for good.\nBanned for:\n1. darn [appeal]"
                + "\n2. **** [appeal]\nClick [appeal] to have a line reviewed.", line.getString());
        assertEquals("/liveappeal 1", firstLink(line));
        assertFalse(holdsAnyLiveEye(openChest(hal, 1)));
        var chest = openChest(offline("Ivy"), 2);
        assertFalse(games.brennan.dungeontrain.item.LiveHeadpiecePendingTag.isPending(chest.getItem(0)));
        assertTrue(holdsAnyLiveEye(chest) && chest.getItem(1).isEmpty());
    }

    @Test
    void warningIsCappedWithNoneAtRemovalAndAppealAnswersPickTheirLine() {
        var ladder = new LiveWordList.Ladder(2, 4);
        assertEquals("Filtered words masked: warning 2 of 2.", LiveModeration.warning("chat", 3, ladder).getString());
        assertNull(LiveModeration.warning("chat", 4, ladder));
        assertEquals(Action.WARN, decideLocally(3, ladder));
        assertEquals(List.of("received", "denied", "failed"), List.of(LiveModeration.appealLineKey(204, ""),
                        LiveModeration.appealLineKey(409, "{\"error\":\"appeal_denied\"}"), LiveModeration.appealLineKey(502, "<"))
                .stream().map(k -> k.substring(k.lastIndexOf('.') + 1)).toList());
    }

    @Test
    void censorMasksWholeWordsInAnyCaseAndTheTailOnlyItsLast64() {
        var words = new CompiledWords(List.of("darn", "old heck"));
        TextCensor.Result r = TextCensor.censor("Darn, darned_ old HECK heckle", words);
        assertEquals("****, darned_ ******** heckle", r.text());
        assertEquals(List.of("Darn", "old HECK"), r.hits());
        assertFalse(TextCensor.censorTail("darn" + " ".repeat(64), words).changed());
        assertTrue(TextCensor.censorTail("darn" + " ".repeat(63), words).changed());
    }

    @Test
    void verdictsParseTimedPermanentAndMalformed() {
        Verdict timed = parse("{\"action\":\"ban\",\"banSeconds\":10}");
        assertEquals(9, timed.remainingAt(1_999, 0));
        assertFalse(timed.mayStream(9_999, 0));
        assertTrue(timed.mayStream(10_000, 0));
        assertEquals(Long.MAX_VALUE, parse("{\"action\":\"ban\",\"banSeconds\":-1}").remainingAt(Long.MAX_VALUE, 0));
        assertTrue(parse("{\"action\":\"remove\",\"banSeconds\":60}").mayStream(0, 0));
        for (String bad : List.of("", "{", "[]", "{\"action\":\"kick\"}", "{\"strikes\":1}")) assertNull(parse(bad));
    }

    @Test
    void lootDecisionAndCooldownAtTheirEdges() {
        assertEquals(List.of(LIVE_EYE, LIVE_EYE, TV, TV, TV, TV, TV), List.of(decide(true, false, false, false, 0.99f),
                decide(true, false, false, true, 0.0999f), decide(true, false, false, true, 0.10f),
                decide(false, false, false, false, 0f), decide(true, true, false, false, 0f),
                decide(true, false, true, false, 0f), decide(true, false, false, false, true, 0f)));
        assertEquals(List.of(false, false, true, false),
                List.of(onCooldown(0, 10), onCooldown(1_000, 999), onCooldown(1_000, 18_999), onCooldown(1_000, 19_000)));
    }
}
