package games.brennan.dungeontrain.moderation;

import static games.brennan.dungeontrain.event.LiveEyeLootResolver.Outcome.*;
import static games.brennan.dungeontrain.event.LiveEyeLootResolver.*;
import static games.brennan.dungeontrain.moderation.LiveModerationLadder.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class ModerationRulesTest {

    static final CompiledWords WORDS = new CompiledWords(List.of("darn", "old heck"));

    @Test
    void censorMasksWholeWordsInAnyCaseLetterForLetterAndTheTailOnlyItsLast64() {
        TextCensor.Result r = TextCensor.censor("Darn, darned_ old HECK heckle", WORDS);
        assertEquals("****, darned_ ******** heckle", r.text());
        assertEquals(List.of("Darn", "old HECK"), r.hits());
        assertFalse(TextCensor.censorTail("darn" + " ".repeat(64), WORDS).changed());
        assertTrue(TextCensor.censorTail("darn" + " ".repeat(63), WORDS).changed());
    }

    @Test
    void verdictsParseTimedPermanentAndMalformedAndTheLocalLadderRemovesAtItsStrike() {
        Verdict timed = parse("{\"action\":\"ban\",\"banSeconds\":10,\"evidence\":[{\"text\":\"t\",\"terms\":[\"darn\"]}]}");
        assertEquals(9, timed.remainingAt(1_999, 0));
        assertFalse(timed.mayStream(9_999, 0));
        assertTrue(timed.mayStream(10_000, 0));
        assertEquals(List.of("darn"), timed.evidence().get(0).terms());
        assertEquals(Long.MAX_VALUE, parse("{\"action\":\"ban\",\"banSeconds\":-1}").remainingAt(Long.MAX_VALUE, 0));
        assertTrue(parse("{\"action\":\"remove\",\"banSeconds\":60}").mayStream(0, 0));
        for (String bad : List.of("", "{", "[]", "{\"action\":\"kick\"}", "{\"strikes\":1}")) assertNull(parse(bad));
        assertEquals(Action.WARN, decideLocally(3, new LiveWordList.Ladder(3, 4)));
        assertEquals(Action.REMOVE, decideLocally(4, new LiveWordList.Ladder(3, 4)));
    }

    @Test
    void lootDecisionAndCooldownAtTheirEdges() {
        assertEquals(LIVE_EYE, decide(true, false, false, false, 0.99f));
        assertEquals(LIVE_EYE, decide(true, false, false, true, 0.0999f));
        assertEquals(TV, decide(true, false, false, true, 0.10f));
        assertEquals(TV, decide(false, false, false, false, 0f));
        assertEquals(TV, decide(true, true, false, false, 0f));
        assertEquals(TV, decide(true, false, true, false, 0f));
        assertEquals(TV, decide(true, false, false, false, true, 0f));
        assertFalse(onCooldown(0, 10));
        assertFalse(onCooldown(1_000, 999));
        assertTrue(onCooldown(1_000, 18_999));
        assertFalse(onCooldown(1_000, 19_000));
    }
}
