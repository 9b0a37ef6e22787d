// Stand-in for the push messaging service behind the Firebase stand-in: device tokens, and the
// messages queued for each token until the device fetches them.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Push {
    /** token -> messages not yet fetched */
    final Map<String, List<Map<String, Object>>> queues = new LinkedHashMap<>();

    void routes(StubServer s) {
        s.route("POST", "/fcm/token", r -> {
            String token = StubServer.randomId("fcm-", 32);
            queues.put(token, new ArrayList<>());
            return Map.of("token", token);
        });
        s.route("GET", "/fcm/messages", r -> {
            List<Map<String, Object>> queue = queues.get(r.query.get("token"));
            if (queue == null) return List.of();
            List<Map<String, Object>> messages = new ArrayList<>(queue);
            queue.clear();
            return messages;
        });
    }

    void send(String token, Map<String, String> data) {
        queues.computeIfAbsent(token, t -> new ArrayList<>()).add(Map.of("data", data));
    }
}
