package games.brennan.dungeontrain.moderation;

import java.util.ArrayList;
import java.util.List;

/** Masks each hit of a word list letter for letter with {@code *}. */
public final class TextCensor {

    public record Result(String text, List<String> hits) {
        public boolean changed() {
            return !hits.isEmpty();
        }
    }

    private TextCensor() {}

    public static Result censor(String text, CompiledWords words) {
        return mask(text, words, Integer.MIN_VALUE);
    }

    /** Only hits that end in the last 64 characters: the rest was checked on earlier keystrokes. */
    public static Result censorTail(String text, CompiledWords words) {
        return mask(text, words, text.length() - 64);
    }

    private static Result mask(String text, CompiledWords words, int endsAfter) {
        StringBuilder out = new StringBuilder(text);
        List<String> hits = new ArrayList<>();
        java.util.regex.Matcher m = words.pattern.matcher(text);
        while (m.find()) {
            if (m.end() <= endsAfter) continue;
            hits.add(m.group());
            out.replace(m.start(), m.end(), "*".repeat(m.end() - m.start()));
        }
        return new Result(out.toString(), hits);
    }
}
