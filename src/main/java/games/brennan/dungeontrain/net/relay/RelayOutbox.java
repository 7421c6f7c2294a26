package games.brennan.dungeontrain.net.relay;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the moderation relay at the base URL in the system property
 * {@code dungeontrain.relay}. Queued POSTs go out in order on one background
 * thread; each answer goes to the listeners of its path.
 */
public final class RelayOutbox {

    private static final RelayOutbox INSTANCE = new RelayOutbox();
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    /** {@code status} is -1 when the relay gave no answer. */
    public interface Listener {
        void onResponse(String requestBody, int status, String responseBody);
    }

    public record Response(int status, String body) {}

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dungeontrain-relay");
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

    /** One blocking request: a GET when {@code body} is null, else a POST; status -1 without a relay or an answer. */
    public static Response send(String path, String body) {
        String base = System.getProperty("dungeontrain.relay", "");
        if (base.isBlank()) return new Response(-1, "");
        try {
            HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(base + path));
            if (body != null) req.POST(HttpRequest.BodyPublishers.ofString(body));
            HttpResponse<String> r = HTTP.send(req.build(), HttpResponse.BodyHandlers.ofString());
            return new Response(r.statusCode(), r.body());
        } catch (Exception e) {
            return new Response(-1, "");
        }
    }
}
