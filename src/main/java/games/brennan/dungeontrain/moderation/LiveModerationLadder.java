package games.brennan.dungeontrain.moderation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The relay's verdicts, and what the local ladder makes of a strike. */
public final class LiveModerationLadder {

    public enum Action {
        @SerializedName("none") NONE,
        @SerializedName("warn") WARN,
        @SerializedName("remove") REMOVE,
        @SerializedName("ban") BAN
    }

    public record Evidence(String text, List<String> terms) {}

    /** A relay verdict; {@code banSeconds} -1 is a permanent ban. */
    public record Verdict(int strikes, Action action, long banSeconds, List<Evidence> evidence) {
        public Verdict {
            evidence = evidence == null ? List.of() : evidence;
        }

        public boolean mayStream(long nowMs, long receivedAtMs) {
            return remainingAt(nowMs, receivedAtMs) == 0;
        }

        /** Ban seconds left from receipt, rounded up; {@code Long.MAX_VALUE} when permanent. */
        public long remainingAt(long nowMs, long receivedAtMs) {
            if (action != Action.BAN) return 0;
            if (banSeconds < 0) return Long.MAX_VALUE;
            return Math.max(0, banSeconds - (nowMs - receivedAtMs) / 1000);
        }
    }

    private LiveModerationLadder() {}

    /** Null when the answer holds no verdict. */
    public static Verdict parse(String json) {
        try {
            Verdict v = new com.google.gson.Gson().fromJson(json, Verdict.class);
            // An unknown action reads as none.
            return v == null || v.action() == null ? null : v;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Action decideLocally(int strikesAfter, LiveWordList.Ladder ladder) {
        return strikesAfter >= ladder.removeAtStrike() ? Action.REMOVE : Action.WARN;
    }
}
