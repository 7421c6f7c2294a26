package games.brennan.dungeontrain.moderation;

import java.util.regex.Pattern;

/** A word list compiled once: it matches whole words only, in any case. */
public final class CompiledWords {

    final Pattern pattern;

    public CompiledWords(java.util.Collection<String> words) {
        // No letter, digit or underscore may touch a hit; "(?!)" never matches.
        pattern = Pattern.compile(words.isEmpty() ? "(?!)" : "(?<![\\p{L}\\p{N}_])(?:"
                + String.join("|", words.stream().map(Pattern::quote).toList()) + ")(?![\\p{L}\\p{N}_])",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }
}
