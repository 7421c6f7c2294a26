package relay;
import com.google.gson.*;
import java.util.*;
// Stand-in for the moderation relay, on a loopback port: it serves the word list and ladder it was started with,
// counts each player's strikes and keeps their evidence, and answers verdicts, status and appeals.
public final class RelayStandIn {
    private static final class Standing {
        int strikes;
        long bannedAtMs;
        boolean appealed;
        final List<Object> evidence = new ArrayList<>();
    }

    /** Starts on {@code port} (0 for any free one) and returns the port. */
    public static int start(int port, List<String> words, int warningsBeforeRemoval, int removeAtStrike, int banAtStrike,
            int banSeconds) throws java.io.IOException {
        Map<String, Standing> players = new HashMap<>();
        var server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live/", x -> {
            JsonObject in = new Gson().fromJson(new String(x.getRequestBody().readAllBytes()), JsonObject.class);
            Standing p = players.computeIfAbsent(in != null ? in.get("player").getAsString()
                    : String.valueOf(x.getRequestURI().getQuery()).replace("player=", ""), k -> new Standing());
            String path = x.getRequestURI().getPath();
            if (path.endsWith("/strike")) {
                if (++p.strikes == banAtStrike) p.bannedAtMs = System.currentTimeMillis();
                p.evidence.add(Map.of("text", in.get("text"), "terms", in.get("hits")));
            }
            long banLeft = p.strikes < banAtStrike ? 0 : banSeconds < 0 ? -1
                    : Math.max(0, banSeconds - (System.currentTimeMillis() - p.bannedAtMs) / 1000);
            Object out = Map.of("strikes", p.strikes, "banSeconds", banLeft, "evidence", p.evidence, "action",
                    banLeft != 0 ? "ban" : p.strikes >= removeAtStrike ? "remove" : p.strikes > 0 ? "warn" : "none");
            String error = banLeft == 0 ? "not_banned" : p.appealed ? "appeal_pending" : null;
            if (path.endsWith("/words")) {
                out = Map.of("words", words, "warningsBeforeRemoval", warningsBeforeRemoval, "removeAtStrike", removeAtStrike);
            } else if (path.endsWith("/appeal")) {
                p.appealed |= error == null;
                out = error == null ? Map.of() : Map.of("error", error);
            }
            byte[] bytes = new Gson().toJson(out).getBytes();
            x.sendResponseHeaders(path.endsWith("/appeal") ? error == null ? 202 : 409 : 200, bytes.length);
            x.getResponseBody().write(bytes);
            x.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** Arguments: the port and comma-separated words; 3 warnings, removal at strike 4, a day's ban at 6. */
    public static void main(String[] args) throws java.io.IOException {
        start(Integer.parseInt(args[0]), List.of(args[1].split(",")), 3, 4, 6, 86_400);
    }
}
