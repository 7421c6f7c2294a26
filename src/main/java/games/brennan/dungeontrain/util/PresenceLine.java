package games.brennan.dungeontrain.util;

/** Durations as players read them. */
public final class PresenceLine {

    private PresenceLine() {}

    /** The duration in its largest whole unit (days, hours or minutes), e.g. "2 hours". */
    public static net.minecraft.network.chat.Component agoComponent(String locale, java.time.Duration duration) {
        long s = duration.getSeconds();
        long unit = s >= 86_400 ? 86_400 : s >= 3_600 ? 3_600 : 60;
        long n = s / unit;
        return net.minecraft.network.chat.Component.translatable("time.dungeontrain."
                        + (unit == 60 ? "minute" : unit == 3_600 ? "hour" : "day") + (n == 1 ? "" : "s"),
                String.format(java.util.Locale.forLanguageTag(locale.replace('_', '-')), "%,d", n));
    }
}
