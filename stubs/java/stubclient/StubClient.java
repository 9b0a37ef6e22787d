package stubclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in plumbing, not a library: the HTTP client that the sign-in, billing and push stand-ins
 * use to reach the stub server. The server's root comes from the system property
 * "parking.server" (for example "http://127.0.0.1:8080/").
 */
public final class StubClient {

    /** A non-2xx answer: the server's {"type", "message"} error body. */
    public static final class Failure extends IOException {
        public final int status;
        public final String type;

        Failure(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    private StubClient() {
    }

    /** The server root the stand-ins talk to now. */
    public static String root() throws IOException {
        String root = System.getProperty("parking.server");
        if (root == null || root.isEmpty()) {
            throw new IOException("System property parking.server is not set");
        }
        return root.endsWith("/") ? root : root + "/";
    }

    /** Sends a request; body null means GET. Returns the parsed JSON answer (object or array). */
    public static Object call(String path, JSONObject body, String bearer) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(root() + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (bearer != null) {
                connection.setRequestProperty("Authorization", "Bearer " + bearer);
            }
            if (body != null) {
                byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = stream == null ? "" : read(stream);
            Object json = text.trim().isEmpty() ? new JSONObject() : new JSONTokener(text).nextValue();
            if (status / 100 != 2) {
                JSONObject error = json instanceof JSONObject ? (JSONObject) json : new JSONObject();
                throw new Failure(status, error.optString("type", "HTTP " + status),
                        error.optString("message", "HTTP " + status));
            }
            return json;
        } catch (JSONException e) {
            throw new IOException("Unreadable answer from " + path, e);
        } finally {
            connection.disconnect();
        }
    }

    /** Sends a request that answers a JSON object. */
    public static JSONObject object(String path, JSONObject body, String bearer) throws IOException {
        Object json = call(path, body, bearer);
        if (!(json instanceof JSONObject)) {
            throw new IOException("Expected a JSON object from " + path);
        }
        return (JSONObject) json;
    }

    /** Builds a JSON object from key, value pairs. */
    public static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
