// Stand-in for the OblaVo vehicle web page that the app opens in a WebView: the owner gives an NRIC,
// and the page hands the vehicles on record for it to the app's JS bridge
// (window.Android.postMessage with {"vehicleno": "A1,B2", "error": ..., "nric": ...}).
package stubserver;

import static stubserver.StubServer.error;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OblaVoPage {
    final CarParks records;

    OblaVoPage(CarParks records) {
        this.records = records;
    }

    void routes(StubServer s) {
        // The app sends its API key on this first load only.
        s.route("GET", "/oblavo", r -> {
            if (r.header("x-api-key") == null) throw error(403, "Forbidden", "Missing API key");
            return html("<h1>Retrieve your vehicles</h1>"
                    + "<form method=\"get\" action=\"/oblavo/vehicles\">"
                    + "<label>NRIC <input name=\"nric\" autocomplete=\"off\"></label>"
                    + "<button type=\"submit\">Retrieve</button></form>");
        });
        s.route("GET", "/oblavo/vehicles", r -> {
            String nric = r.query.getOrDefault("nric", "").toUpperCase().replaceAll("[^A-Z0-9]", "");
            List<String> vehicles = records.owners.getOrDefault(nric, List.of());
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("vehicleno", vehicles.isEmpty() ? null : String.join(",", vehicles));
            message.put("error", vehicles.isEmpty() ? "No vehicles are registered to this NRIC." : null);
            message.put("nric", nric);
            String json = StubServer.JSON.serializeNulls().toJson(message);
            return html("<p>" + (vehicles.isEmpty() ? "No vehicles found." : "Vehicles found: " + String.join(", ", vehicles)) + "</p>"
                    + "<script>var message = " + json + ";\n"
                    + "window.Android.postMessage(JSON.stringify(message));</script>");
        });
    }

    private static StubServer.Raw html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>OblaVo</title></head><body>"
                + body + "</body></html>";
        return new StubServer.Raw("text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
