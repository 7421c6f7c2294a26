package games.brennan.dungeontrain.util;

import java.time.Duration;
import java.util.Locale;

import net.minecraft.network.chat.Component;

/** Durations as players read them. */
public final class PresenceLine {

    private PresenceLine() {}

    /** The duration in its largest whole unit, e.g. "2 hours"; the number in the client's locale. */
    public static Component agoComponent(String locale, Duration duration) {
        long s = duration.getSeconds();
        String unit = s >= 86_400 ? "day" : s >= 3_600 ? "hour" : "minute";
        long n = s / (s >= 86_400 ? 86_400 : s >= 3_600 ? 3_600 : 60);
        String number = String.format(Locale.forLanguageTag(locale.replace('_', '-')), "%,d", n);
        return Component.translatable("time.dungeontrain." + unit + (n == 1 ? "" : "s"), number);
    }
}
