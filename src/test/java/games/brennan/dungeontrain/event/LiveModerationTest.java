/*
 * Runs the example once before all tests and checks its whole transcript, then covers what the run
 * skips: a relay ban brought in at login, ban-line and warning formatting, appeal answer keys, and
 * the censor, verdict and loot rules at their edges. The tests share the example's server, players
 * and relay, so later tests see its state, such as nobody being live.
 */
package games.brennan.dungeontrain.event;

import static example.LiveModerationExample.*;
import static games.brennan.dungeontrain.event.LiveEyeLootResolver.*;
import static games.brennan.dungeontrain.moderation.LiveModerationLadder.parse;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.moderation.*;
import games.brennan.dungeontrain.net.relay.*;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.*;

/** The example's run, then what it leaves out, and the rules. */
class LiveModerationTest {

    static List<String> transcript;

    @BeforeAll
    static void runExample() throws Exception {
        transcript = example.LiveModerationExample.run();
    }

    /**
     * The player is built but not placed on the server, and has no client information.
     */
    static ServerPlayer offline(String name) {
        return new ServerPlayer(server, new com.mojang.authlib.GameProfile(UUID.randomUUID(), name), null);
    }

    @Test
    void exampleMasksStrikesBansAppealsAndResolvesChests() {
        // The first Bob line is unmasked because nobody was live yet; Alice's ban line lists the
        // book text and her send as evidence, each with its own appeal link.
        assertEquals(List.of("Bob: oh darn", "Bob: oh ****", "Bob: oh ****", "Alice types: /msg Bob darn | so **** | what the **** | ****",
                "Alice sends: **** yes", "Bob's chest, slots empty: false, true",
                "Alice's chest, slots empty: true, true", "Alice saw:",
                "Words masked in your book: warning 1 of 1.", "Your headpiece burns out: no streaming for 1 day.\nBanned for:"
                        + "\n1. what the **** [appeal]\n2. **** yes [appeal]\nClick [appeal] for a review.",
                "Appeal received.", "Appeal pending.", "Bob saw:", "Words masked: warning 1 of 1.", "You are not banned."), transcript);
    }

    @Test
    void loginBringsTheRelaysBanWhichCountsDown() throws Exception {
        ServerPlayer erin = offline("Erin");
        // Two strikes sent straight to the relay, reaching the second-strike ban that the
        // example's relay was started with.
        for (int i = 0; i < 2; i++) RelayOutbox.send("/live/moderation/strike",
                LiveModerationClient.strikeBody(erin.getUUID(), "Erin", "chat", List.of("darn"), "darn"));
        // Nobody is live now, so a client's report is no strike.
        LiveModeration.strikeFromClient(erin, games.brennan.dungeontrain.net.LiveModerationStrikePacket.Source.CHAT, "", List.of());
        assertTrue(erin.received.isEmpty());
        // Placing the player is the login that brings in the relay's ban; the wait then needs it
        // to appear.
        server.getPlayerList().placeNewPlayer(erin);
        await(() -> LiveModeration.isBanned(erin.getUUID()));
        long left = LiveModeration.banRemainingSec(erin.getUUID());
        Thread.sleep(1_100);
        // A 1.1 s sleep makes at least one whole second pass, so the remaining seconds must drop.
        assertTrue(LiveModeration.banRemainingSec(erin.getUUID()) < left);
    }

    @Test
    void banLineRules() {
        ServerPlayer hal = offline("Hal");
        // A permanent ban received at time 0: blank evidence text shows its terms instead, and
        // "HECK" with no terms comes out masked.
        LiveModeration.apply(hal.getUUID(), parse("{\"action\":\"ban\",\"banSeconds\":-1,"
                + "\"evidence\":[{\"text\":\" \",\"terms\":[\"darn\"]},{\"text\":\"HECK\",\"terms\":[]}]}"), 0);
        assertEquals("Your headpiece burns out: no streaming, for good.\nBanned for:\n1. darn [appeal]\n2. **** [appeal]"
                + "\nClick [appeal] for a review.", LiveModeration.bannedBurnLine(hal).getString());
        var ladder = new LiveWordList.Ladder(2, 4);
        // With this ladder, strike 3 is the last warning and strike 4 yields no warning line.
        assertEquals("Words masked: warning 2 of 2.", LiveModeration.warning("chat", 3, ladder).getString());
        assertNull(LiveModeration.warning("chat", 4, ladder));
        assertEquals("command.dungeontrain.live_appeal.denied", LiveModeration.appealLineKey(409, "{\"error\":\"appeal_denied\"}"));
        assertEquals("command.dungeontrain.live_appeal.failed", LiveModeration.appealLineKey(502, "<"));
        assertEquals("command.dungeontrain.live_appeal.received", LiveModeration.appealLineKey(204, ""));
    }

    @Test
    void censorVerdictAndLootRulesAtTheirEdges() {
        var words = new CompiledWords(List.of("darn", "old heck"));
        // Matching ignores case, "darned_" is left alone because a letter follows the hit, and the
        // phrase "old HECK" is masked as one 8-character hit.
        assertEquals("****, darned_ ******** heckle", TextCensor.censor("Darn, darned_ old HECK heckle", words).text());
        // Length 68 puts the cutoff at 4, and the hit ending at 4 is skipped; with 63 spaces the
        // cutoff is 3 and the same hit is masked.
        assertFalse(TextCensor.censorTail("darn" + " ".repeat(64), words).changed());
        assertTrue(TextCensor.censorTail("darn" + " ".repeat(63), words).changed());
        // 1,999 ms integer-divides to 1 s elapsed, so 10 - 1 = 9 seconds remain.
        assertEquals(9, parse("{\"action\":\"ban\",\"banSeconds\":10}").remainingAt(1_999, 0));
        // Empty input gives null from Gson, "{" and "[]" throw and are caught, and the unknown
        // action reads as null, so all four give null.
        for (String bad : List.of("", "{", "[]", "{\"action\":\"kick\"}")) assertNull(parse(bad));
        assertEquals(List.of(Outcome.LIVE_EYE, Outcome.TV, Outcome.TV), List.of(decide(true, false, false, true, 0.0999f),
                decide(true, false, false, true, LIVE_KEEP_CHANCE), decide(false, false, false, false, 0f)));
        // A first argument of 0 is off cooldown here; with 1,000, a second of 999 + COOLDOWN_TICKS
        // is still on cooldown and 1,000 + COOLDOWN_TICKS is not.
        assertEquals(List.of(false, true, false), List.of(onCooldown(0, 10),
                onCooldown(1_000, 999 + COOLDOWN_TICKS), onCooldown(1_000, 1_000 + COOLDOWN_TICKS)));
    }
}
