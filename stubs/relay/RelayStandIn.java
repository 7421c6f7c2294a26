package relay;
import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
// Stand-in for the moderation relay: serves its word list and ladder, counts each player's strikes and keeps
// their evidence, and answers verdicts, status and appeals, on a loopback port.
public final class RelayStandIn {
    private final List<String> words;
    private final int warningsBeforeRemoval, removeAtStrike, banAtStrike, banSeconds;
    private final Map<String, JsonObject> players = new HashMap<>(); // strikes, bannedAt, evidence, appealed
    private final HttpServer server;

    public RelayStandIn(int port, List<String> words, int warningsBeforeRemoval, int removeAtStrike, int banAtStrike, int banSeconds)
            throws java.io.IOException {
        this.words = words;
        this.warningsBeforeRemoval = warningsBeforeRemoval;
        this.removeAtStrike = removeAtStrike;
        this.banAtStrike = banAtStrike;
        this.banSeconds = banSeconds;
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    /** Arguments: port, comma-separated words, then optionally warningsBeforeRemoval removeAtStrike banAtStrike banSeconds. */
    public static void main(String[] args) throws java.io.IOException {
        int[] n = {3, 4, 6, 86_400};
        for (int i = 2; i < Math.min(args.length, 6); i++) n[i - 2] = Integer.parseInt(args[i]);
        RelayStandIn relay = new RelayStandIn(Integer.parseInt(args[0]), List.of(args[1].split(",")), n[0], n[1], n[2], n[3]);
        System.out.println("relay stand-in on port " + relay.port());
    }

    private void handle(HttpExchange x) throws java.io.IOException {
        int status = 200;
        JsonObject out = new JsonObject();
        try {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String query = Objects.toString(x.getRequestURI().getQuery(), "");
            JsonObject p = players.computeIfAbsent(in.has("player") ? in.get("player").getAsString() : query.replace("player=", ""),
                    k -> JsonParser.parseString("{strikes:0,bannedAt:0,appealed:false,evidence:[]}").getAsJsonObject());
            switch (x.getRequestURI().getPath()) {
                case "/live/words" -> {
                    out.add("words", new Gson().toJsonTree(words));
                    out.addProperty("warningsBeforeRemoval", warningsBeforeRemoval);
                    out.addProperty("removeAtStrike", removeAtStrike);
                }
                case "/live/moderation/strike" -> {
                    JsonObject evidence = new JsonObject();
                    evidence.add("text", in.get("text"));
                    evidence.add("terms", in.get("hits"));
                    p.getAsJsonArray("evidence").add(evidence);
                    p.addProperty("strikes", p.get("strikes").getAsInt() + 1);
                    if (p.get("strikes").getAsInt() == banAtStrike) p.addProperty("bannedAt", System.currentTimeMillis());
                    out = verdict(p);
                }
                case "/live/moderation/status" -> out = verdict(p);
                case "/live/moderation/appeal" -> {
                    String error = banLeft(p) == 0 ? "not_banned" : p.get("appealed").getAsBoolean() ? "appeal_pending" : null;
                    if (error == null) p.addProperty("appealed", true);
                    else out.addProperty("error", error);
                    status = error == null ? 202 : 409;
                }
                default -> status = 404;
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(status, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }

    /** Seconds of ban left; -1 when permanent, 0 when not banned. */
    private long banLeft(JsonObject p) {
        if (p.get("strikes").getAsInt() < banAtStrike) return 0;
        if (banSeconds < 0) return -1;
        return Math.max(0, banSeconds - (System.currentTimeMillis() - p.get("bannedAt").getAsLong()) / 1000);
    }

    private JsonObject verdict(JsonObject p) {
        int strikes = p.get("strikes").getAsInt();
        JsonObject v = new JsonObject();
        v.addProperty("strikes", strikes);
        v.addProperty("action", strikes >= banAtStrike ? "ban" : strikes >= removeAtStrike ? "remove" : strikes > 0 ? "warn" : "none");
        v.addProperty("banSeconds", banLeft(p));
        v.add("evidence", p.get("evidence"));
        return v;
    }
}
