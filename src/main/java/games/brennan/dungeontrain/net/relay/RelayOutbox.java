package games.brennan.dungeontrain.net.relay;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests to the moderation relay at the base URL in the system property
 * {@code dungeontrain.relay}. Queued POSTs go out in order on one background
 * thread; each answer goes to the listeners of its path.
 */
public final class RelayOutbox {

    private static final RelayOutbox INSTANCE = new RelayOutbox();
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    /** Status -1: no answer. */
    public interface Listener {
        void onResponse(String requestBody, int status, String responseBody);
    }

    public record Response(int status, String body) {}

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();
    private final java.util.concurrent.Executor sender = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public static RelayOutbox get() {
        return INSTANCE;
    }

    public void onResponse(String path, Listener listener) {
        listeners.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void enqueue(String path, String body) {
        sender.execute(() -> {
            Response r = send(path, body);
            listeners.getOrDefault(path, List.of()).forEach(l -> l.onResponse(body, r.status(), r.body()));
        });
    }

    /** A blocking GET, or POST when {@code body} isn't null. */
    public static Response send(String path, String body) {
        try {
            HttpRequest.Builder req = HttpRequest.newBuilder(java.net.URI.create(System.getProperty("dungeontrain.relay") + path))
                    .timeout(java.time.Duration.ofSeconds(10));
            if (body != null) req.POST(HttpRequest.BodyPublishers.ofString(body));
            HttpResponse<String> r = HTTP.send(req.build(), HttpResponse.BodyHandlers.ofString());
            return new Response(r.statusCode(), r.body());
        } catch (Exception e) {
            // Without the setting the URI is "null/...", which fails.
            return new Response(-1, "");
        }
    }
}
