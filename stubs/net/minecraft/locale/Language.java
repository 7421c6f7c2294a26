package net.minecraft.locale;
import java.util.Map;
// Stand-in for Minecraft's Language.
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new java.util.concurrent.ConcurrentHashMap<>();
    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    public void load(java.io.Reader json) {
        table.putAll((Map<String, String>) new com.google.gson.Gson().fromJson(json, Map.class));
    }
}
