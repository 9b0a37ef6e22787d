// Stand-in for the app's backend API (parking.api.ParkingApi): users tied to sign-in accounts,
// vehicles, parking status, sessions, bills, disputes, notifications, payment methods, push devices,
// feedback and the sessions PDF, all worked out from the server's own state.
package stubserver;

import static stubserver.StubServer.apiError;
import static stubserver.StubServer.opt;
import static stubserver.StubServer.str;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All state lives in memory, in users and the shared CarParks. Every route first resolves the
 * caller through account, caller, own or customer, so a bad key, token, guid or customer fails
 * before anything changes.
 */
final class AppApi {
    /**
     * Sent with 404 by caller when the token's account has no user yet, as happens before POST
     * /users succeeds.
     */
    static final String NOT_FOUND = "User not found in the system.";
    /**
     * Sent with 401 both for a token that maps to no account and for a path guid that is not the
     * caller's.
     */
    static final String NOT_AUTHORIZED = "Failed since user is not authorized.";
    /** Vehicle errorCode the app reads as "already registered". */
    static final String ALREADY_REGISTERED = "100.1";

    /**
     * A push token belongs to at most one user, because the devices route removes it from every
     * other user before adding it.
     */
    static final class User {
        String guid, username, customerId, uinFin, mobileNumber, fullName;
        boolean basicUser;
        /**
         * Keyed by the upper-cased plate. It also keeps FAILED registrations, which the vehicles
         * list still shows.
         */
        final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
        /**
         * Oldest first. notify appends to it, and notifications walks it backwards.
         */
        final List<Note> notes = new ArrayList<>();
        final List<Dispute> disputes = new ArrayList<>();
        /** Feedback sent, oldest first: {category, message, createdAt}. */
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final Set<String> devices = new LinkedHashSet<>();
    }

    /**
     * status is SUCCESS or FAILED. Only SUCCESS counts for holder, sessions, parking status and
     * activeSessions. errorCode and errorMsg stay null unless the registration failed.
     */
    static final class Vehicle {
        String plate, status, errorCode, errorMsg;
        boolean verified;
    }

    static final class Note {
        long date;
        String message, type;
        boolean read;
    }

    static final class Dispute {
        String id, sessionId, description, type, mobileNumber, email, remarks, status = "SENT";
        long createdAt;
        Long closedAt;
    }

    final StubServer s;
    final CarParks parks;
    /** guid -> user */
    final Map<String, User> users = new LinkedHashMap<>();

    AppApi(StubServer s) {
        this.s = s;
        this.parks = s.carParks;
        // Entries and exits recorded by CarParks thereby become notifications for the vehicle's
        // current holder.
        parks.onVisit = this::visitEvent;
    }

    /**
     * Paths are patterns, and r.group(n) is the nth captured segment: for /users/abc/vehicles,
     * group(1) is "abc".
     */
    void routes(StubServer s) {
        s.route("GET", "/users/me", r -> userInfo(caller(r)));
        s.route("POST", "/users", this::createUser);
        // Answers SUCCESS whenever own passes, so the answer only confirms that the guid is the
        // caller's.
        s.route("GET", "/users/([^/]+)/registration", r -> {
            own(r, r.group(1));
            return Map.of("userRegistrationStatus", "SUCCESS");
        });
        s.route("DELETE", "/users/([^/]+)", r -> {
            User u = own(r, r.group(1));
            // Only the user is removed; its billing customer stays in s.billing. Its plates stop
            // counting for holder, so another user can register them.
            users.remove(u.guid);
            return Map.of();
        });
        s.route("PUT", "/users/([^/]+)/devices", r -> {
            User u = own(r, r.group(1));
            String token = str(r.body(), "deviceToken");
            users.values().forEach(other -> other.devices.remove(token));
            u.devices.add(token);
            return Map.of();
        });
        s.route("GET", "/users/([^/]+)/notifications", r -> notifications(own(r, r.group(1))));
        s.route("GET", "/users/([^/]+)/parking-status", r -> parkingStatus(own(r, r.group(1))));
        s.route("GET", "/users/([^/]+)/sessions", r -> {
            User u = own(r, r.group(1));
            // Each page item is built by session, which works out the charge and payment status
            // again on every call.
            return page(sessions(u).stream().map(v -> session(u, v)).toList(), r);
        });
        s.route("GET", "/users/([^/]+)/sessions/([^/]+)", r -> {
            User u = own(r, r.group(1));
            // Only ended sessions are searched, so an open visit's id also gives 404.
            return session(u, sessions(u).stream().filter(v -> v.id.equals(r.group(2))).findFirst()
                    .orElseThrow(() -> apiError(404, "Session not found.")));
        });
        s.route("POST", "/sessions/pdf", r -> {
            Map<String, Object> b = r.body();
            // The user guid comes from the body's "id", not from the path.
            User u = own(r, str(b, "id"));
            // Each timestamp is compared with a session's exit written as a string: ["1234"] picks
            // the session whose exit is 1234. An empty or missing list picks every session.
            List<?> ended = b.get("timestamps") instanceof List<?> list ? list : List.of();
            List<Map<String, Object>> chosen = sessions(u).stream()
                    .filter(v -> ended.isEmpty() || ended.contains(String.valueOf(v.exit)))
                    .map(v -> session(u, v)).toList();
            return new StubServer.Raw("application/pdf", SessionsPdf.render(u.fullName, chosen, parks));
        });
        s.route("GET", "/users/([^/]+)/vehicles", r -> {
            User u = own(r, r.group(1));
            return u.vehicles.values().stream().map(this::vehicle).toList();
        });
        s.route("POST", "/users/([^/]+)/vehicles", this::addVehicles);
        s.route("DELETE", "/users/([^/]+)/vehicles/([^/]+)", r -> {
            User u = own(r, r.group(1));
            // The plate is upper-cased first, so a lower-case plate in the path still matches the
            // key.
            if (u.vehicles.remove(r.group(2).toUpperCase()) == null) throw apiError(404, "Vehicle not found.");
            return Map.of();
        });
        s.route("GET", "/vehicles/([^/]+)/registration", r -> {
            // Needs only a signed-in account, not a created user, so this check also works during
            // sign-up.
            account(r);
            if (!r.group(1).matches("[A-Za-z0-9]+")) throw apiError(400, "A vehicle number has only letters and digits.");
            // Only a SUCCESS registration makes a plate count as existing.
            return Map.of("exists", holder(r.group(1).toUpperCase()) != null);
        });
        s.route("GET", "/users/([^/]+)/bills", r -> page(bills(own(r, r.group(1))), r));
        s.route("GET", "/users/([^/]+)/disputes", r -> {
            User u = own(r, r.group(1));
            List<Dispute> newestFirst = new ArrayList<>(u.disputes);
            // Sorted by createdAt, newest first. u.disputes itself stays in the order the disputes
            // were filed.
            newestFirst.sort(Comparator.comparingLong((Dispute d) -> d.createdAt).reversed());
            return page(newestFirst.stream().map(this::dispute).toList(), r);
        });
        s.route("GET", "/users/([^/]+)/disputes/([^/]+)", r -> dispute(own(r, r.group(1)).disputes.stream()
                .filter(d -> d.id.equals(r.group(2))).findFirst()
                .orElseThrow(() -> apiError(404, "Dispute not found."))));
        s.route("POST", "/users/([^/]+)/disputes", this::addDispute);
        s.route("POST", "/users/([^/]+)/feedback", r -> {
            User u = own(r, r.group(1));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("category", opt(r.body(), "category"));
            f.put("message", str(r.body(), "message"));
            // createdAt is stored as a string, like the other timestamps this class answers with.
            f.put("createdAt", String.valueOf(CarParks.now()));
            u.feedback.add(f);
            return Map.of();
        });
        // The feedback a user sent (the app does not read it back; runs and tests can).
        s.route("GET", "/users/([^/]+)/feedback", r -> own(r, r.group(1)).feedback);
        s.route("POST", "/customers", r -> {
            String name = account(r);
            // Reuses the account's customer if it already has one, but creates a fresh setup
            // intent on each call.
            Billing.Customer c = s.billing.customerOf(name);
            if (c == null) c = s.billing.createCustomer(name);
            return Map.of("customerId", c.id, "clientSecret", s.billing.setupIntent(c));
        });
        s.route("POST", "/setup-intents", r -> {
            Billing.Customer c = customer(r, str(r.body(), "customerId"));
            return Map.of("customerId", c.id, "clientSecret", s.billing.setupIntent(c));
        });
        s.route("GET", "/customers/([^/]+)/payment-methods", r -> customer(r, r.group(1)).cards.stream()
                .map(Billing.Card::toJson).toList());
        s.route("POST", "/payment-methods", r -> {
            Map<String, Object> b = r.body();
            Billing.Customer c = customer(r, str(b, "customerId"));
            Billing.Card card = card(str(b, "paymentMethodId"));
            s.billing.attach(card, c);
            // Every user whose customerId is this customer gets the card notification.
            users.values().stream().filter(u -> c.id.equals(u.customerId)).forEach(u ->
                    notify(u, "CREDIT_CARD", "Your " + card.brand + " card ending " + card.last4 + " has been added."));
            return Map.of();
        });
    }

    // --- who is asking

    /** The sign-in account (username) of the bearer token; the API key header must be there. */
    String account(StubServer.Request r) {
        // The API key is checked before the token, so a missing key gives 403 even when the token
        // is also bad.
        if (r.header("x-api-key") == null) throw apiError(403, "Missing API key.");
        String username = s.pool.userOf(r.bearer());
        if (username == null) throw apiError(401, NOT_AUTHORIZED);
        return username;
    }

    User caller(StubServer.Request r) {
        String username = account(r);
        // A linear search by username, so at most one user per account is expected; createUser
        // refuses a second one.
        return users.values().stream().filter(u -> u.username.equals(username)).findFirst()
                .orElseThrow(() -> apiError(404, NOT_FOUND));
    }

    User own(StubServer.Request r, String guid) {
        User u = caller(r);
        // A valid token is not enough here: the path guid must be the caller's own, otherwise 401.
        if (!u.guid.equals(guid)) throw apiError(401, NOT_AUTHORIZED);
        return u;
    }

    Billing.Customer customer(StubServer.Request r, String customerId) {
        String username = account(r);
        Billing.Customer c = s.billing.customers.get(customerId);
        // An unknown customer and another account's customer give the same 400, so the answer does
        // not tell them apart.
        if (c == null || !c.owner.equals(username)) throw apiError(400, "Unknown payment customer.");
        return c;
    }

    Billing.Card card(String paymentMethodId) {
        // Has no owner check of its own; callers that need one compare card.customer themselves,
        // as createUser does.
        Billing.Card card = s.billing.cards.get(paymentMethodId);
        if (card == null) throw apiError(400, "Unknown payment method.");
        return card;
    }

    // --- users and vehicles

    private Object createUser(StubServer.Request r) throws Exception {
        String username = account(r);
        if (users.values().stream().anyMatch(u -> u.username.equals(username))) throw apiError(400, "User already exists.");
        Map<String, Object> b = r.body();
        // The customer and the card must already exist, and the card must be attached to that
        // customer, before a user can be created.
        Billing.Customer c = customer(r, str(b, "stripeCustomerId"));
        Billing.Card card = card(str(b, "stripePaymentId"));
        if (!c.id.equals(card.customer)) throw apiError(400, "The payment method is not set up for this customer.");
        User u = new User();
        u.guid = UUID.randomUUID().toString();
        u.username = username;
        u.customerId = c.id;
        u.uinFin = opt(b, "uinFin");
        u.basicUser = Boolean.TRUE.equals(b.get("basicUser"));
        u.mobileNumber = opt(b, "mobileNumber");
        u.fullName = opt(b, "fullName");
        // The user is stored before its plates are registered, so holder already sees it while
        // register runs.
        users.put(u.guid, u);
        List<?> plates = b.get("vehicles") instanceof List<?> list ? list : List.of();
        // A plate is marked verified when the CarParks owner list for the user's uinFin contains
        // it. For example, an owner of SBA1 who sends " sba1" gets SBA1 verified. Without a
        // uinFin, no plate is verified.
        List<String> owned = u.uinFin == null ? List.of() : parks.owners.getOrDefault(u.uinFin, List.of());
        for (Object plate : plates) {
            String p = plate.toString().trim().toUpperCase();
            // A plate held by another user becomes a FAILED entry here rather than an error,
            // unlike in addVehicles.
            register(u, p, owned.contains(p));
        }
        return Map.of("guid", u.guid);
    }

    private Object addVehicles(StubServer.Request r) throws Exception {
        User u = own(r, r.group(1));
        // A body that is not a JSON array is treated as an empty list, so the call changes
        // nothing.
        List<?> items = r.json() instanceof List<?> list ? list : List.of();
        // Checks every plate before registering any, so one plate held by someone else rejects the
        // whole list and nothing is added.
        for (Object item : items) {
            String plate = str(asMap(item), "plateNumber").trim().toUpperCase();
            User other = holder(plate);
            if (other != null && other != u) throw apiError(400, "Vehicle " + plate + " is already registered.");
        }
        for (Object item : items) {
            Map<String, Object> v = asMap(item);
            register(u, str(v, "plateNumber").trim().toUpperCase(), Boolean.TRUE.equals(v.get("ownershipVerified")));
        }
        return Map.of();
    }

    /**
     * Replaces any entry with the same plate and notifies again. A FAILED entry can later become
     * SUCCESS once the other holder drops the plate.
     */
    private void register(User u, String plate, boolean verified) {
        Vehicle v = new Vehicle();
        v.plate = plate;
        v.verified = verified;
        User other = holder(plate);
        if (other != null && other != u) {
            v.status = "FAILED";
            v.errorCode = ALREADY_REGISTERED;
            v.errorMsg = "Vehicle is already registered.";
            notify(u, "OTHER", "Vehicle " + plate + " could not be registered: it is registered to another account.");
        } else {
            v.status = "SUCCESS";
            notify(u, "OTHER", "Vehicle " + plate + " has been registered.");
        }
        u.vehicles.put(plate, v);
    }

    /** The user the vehicle is registered to, or null. */
    User holder(String plate) {
        for (User u : users.values()) {
            Vehicle v = u.vehicles.get(plate);
            if (v != null && v.status.equals("SUCCESS")) return u;
        }
        return null;
    }

    Map<String, Object> userInfo(User u) {
        return Map.of("guid", u.guid, "stripeCustomerId", u.customerId,
                "paymentExpired", !hasValidCard(u, LocalDate.now(parks.zone)),
                "notificationsCount", (int) u.notes.stream().filter(n -> !n.read).count());
    }

    boolean hasValidCard(User u, LocalDate date) {
        Billing.Customer c = s.billing.customers.get(u.customerId);
        return c != null && c.cards.stream().anyMatch(card -> card.validOn(date));
    }

    Map<String, Object> vehicle(Vehicle v) {
        // A LinkedHashMap is used because errorCode and errorMsg may be null, which Map.of rejects
        // with a NullPointerException.
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("plateNumber", v.plate);
        json.put("oblaVoVerified", v.verified);
        json.put("activeSessions", v.status.equals("SUCCESS") && parks.open(v.plate) != null);
        json.put("registrationStatus", v.status);
        json.put("errorCode", v.errorCode);
        json.put("errorMsg", v.errorMsg);
        return json;
    }

    // --- parking

    List<Map<String, Object>> parkingStatus(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Vehicle v : u.vehicles.values()) {
            // Skips FAILED vehicles and vehicles with no open visit, so the list holds only cars
            // parked right now.
            CarParks.Visit visit = v.status.equals("SUCCESS") ? parks.open(v.plate) : null;
            if (visit == null) continue;
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("vehicleNumber", v.plate);
            json.put("started", String.valueOf(visit.entry));
            json.put("location", parks.location(visit.carParkId));
            json.put("graceTime", String.valueOf(parks.carParks.get(visit.carParkId).graceMinutes));
            json.put("pricing", parks.pricing(parks.carParks.get(visit.carParkId)));
            json.put("isSeason", parks.season(visit));
            list.add(json);
        }
        return list;
    }

    /** Ended visits of the user's registered vehicles, latest first. */
    List<CarParks.Visit> sessions(User u) {
        // Filters by the current registration, not by when a visit happened, so a plate's earlier
        // visits show up for whoever holds it now.
        List<CarParks.Visit> list = new ArrayList<>(parks.visits.stream().filter(v -> v.exit != null
                && u.vehicles.containsKey(v.vehicle) && u.vehicles.get(v.vehicle).status.equals("SUCCESS")).toList());
        list.sort(Comparator.comparingLong((CarParks.Visit v) -> v.exit).reversed());
        return list;
    }

    String paymentStatus(User u, CarParks.Visit v) {
        // The status is never stored. It is decided from the cards valid on the exit day, so
        // adding such a card later turns DECLINED into PAID.
        return hasValidCard(u, parks.at(v.exit).toLocalDate()) ? "PAID" : "DECLINED";
    }

    Map<String, Object> session(User u, CarParks.Visit v) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("guid", u.guid);
        // Treating entry and exit as seconds, this rounds up to whole minutes: 61 gives 2, 60
        // gives 1 and 0 gives 0.
        json.put("totalDuration", Map.of("type", "MINUTES", "amount", String.valueOf((v.exit - v.entry + 59) / 60)));
        json.put("started", String.valueOf(v.entry));
        json.put("ended", String.valueOf(v.exit));
        json.put("location", parks.location(v.carParkId));
        json.put("vehicle", v.vehicle);
        json.put("sessionId", v.id);
        json.put("isSeason", parks.season(v));
        // A free session has a bill too, for nothing, with nothing to pay.
        long charge = parks.charge(v);
        json.put("bill", Map.of("amount", CarParks.money(charge), "billId", billId(v),
                "paymentStatus", charge > 0 ? paymentStatus(u, v) : "PAID"));
        u.disputes.stream().filter(d -> d.sessionId.equals(v.id)).findFirst()
                .ifPresent(d -> json.put("dispute", Map.of("disputeId", d.id, "status", d.status)));
        return json;
    }

    static String billId(CarParks.Visit v) {
        // Drops the visit id's first character and puts B in front: "V42" becomes "B42".
        return "B" + v.id.substring(1);
    }

    /** Charged sessions as one bill per day, grouped by month, latest first. */
    List<Map<String, Object>> bills(User u) {
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
        Map<String, Map<LocalDate, List<CarParks.Visit>>> byMonth = new LinkedHashMap<>();
        for (CarParks.Visit v : sessions(u)) {
            if (parks.charge(v) == 0) continue;
            LocalDate day = parks.at(v.exit).toLocalDate();
            byMonth.computeIfAbsent(day.format(month), k -> new LinkedHashMap<>())
                    .computeIfAbsent(day, k -> new ArrayList<>()).add(v);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        // For example, two charged visits on one day and one on the day before give a single month
        // group holding two day bills, the first with a total of both charges.
        byMonth.forEach((label, days) -> {
            List<Map<String, Object>> summaries = new ArrayList<>();
            days.forEach((day, visits) -> {
                long total = 0;
                List<Map<String, Object>> items = new ArrayList<>();
                for (CarParks.Visit v : visits) {
                    long charge = parks.charge(v);
                    total += charge;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("billId", billId(v));
                    item.put("sessionId", v.id);
                    item.put("carParkId", v.carParkId);
                    item.put("location", parks.location(v.carParkId));
                    item.put("amount", CarParks.money(charge));
                    item.put("sessionTimestamp", String.valueOf(v.exit));
                    item.put("paymentStatus", paymentStatus(u, v));
                    items.add(item);
                }
                summaries.add(Map.of("billTimestamp", String.valueOf(visits.get(0).exit),
                        "amount", CarParks.money(total), "sessions", items, "isRefund", false));
            });
            groups.add(Map.of("date", label, "bills", summaries));
        });
        return groups;
    }

    /** Tells the vehicle's user of an entry or exit, with the charge on exit. */
    void visitEvent(CarParks.Visit v, boolean ended) {
        User u = holder(v.vehicle);
        // Visits of plates that nobody holds with SUCCESS are ignored.
        if (u == null) return;
        String place = parks.carParks.get(v.carParkId).address;
        if (!ended) {
            notify(u, "OTHER", v.vehicle + " started parking at " + place + ".");
            return;
        }
        long charge = parks.charge(v);
        // The exit notice depends on the charge: none gives OTHER, a card valid on the exit day
        // gives CREDIT_CARD, and otherwise PAYMENT_FAILED.
        if (charge == 0) {
            notify(u, "OTHER", v.vehicle + " left " + place + ". There is no charge.");
        } else if (paymentStatus(u, v).equals("PAID")) {
            notify(u, "CREDIT_CARD", "$" + CarParks.money(charge) + " was charged to your card for parking " + v.vehicle + " at " + place + ".");
        } else {
            notify(u, "PAYMENT_FAILED", "Payment of $" + CarParks.money(charge) + " for parking " + v.vehicle + " at " + place
                    + " failed. Please update your payment method.");
        }
    }

    // --- disputes

    private Object addDispute(StubServer.Request r) throws Exception {
        User u = own(r, r.group(1));
        Map<String, Object> b = r.body();
        String ref = opt(b, "disputeId");
        String ended = opt(b, "sessionEndTime");
        // Matches any of three references to the user's ended sessions: the session id, the bill
        // id or the exit time as a string.
        CarParks.Visit v = sessions(u).stream().filter(x -> x.id.equals(ref) || billId(x).equals(ref)
                || String.valueOf(x.exit).equals(ended)).findFirst()
                .orElseThrow(() -> apiError(400, "Session not found."));
        // Only one dispute may be filed per session.
        if (u.disputes.stream().anyMatch(d -> d.sessionId.equals(v.id))) throw apiError(400, "A dispute was already filed for this session.");
        Dispute d = new Dispute();
        // Numbered from the total count over all users: with 3 disputes so far, the new one is
        // D000004.
        d.id = String.format("D%06d", users.values().stream().mapToInt(x -> x.disputes.size()).sum() + 1);
        d.sessionId = v.id;
        d.description = opt(b, "description");
        d.type = str(b, "disputeType");
        d.mobileNumber = opt(b, "mobileNumber");
        d.email = opt(b, "email");
        d.createdAt = CarParks.now();
        u.disputes.add(d);
        notify(u, "OTHER", "Your dispute " + d.id + " for the parking session of " + v.vehicle + " has been sent.");
        return dispute(d);
    }

    Map<String, Object> dispute(Dispute d) {
        // A LinkedHashMap is used because remarks, description and closedAt may be null.
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("disputeId", d.id);
        json.put("description", d.description);
        json.put("disputeType", d.type);
        json.put("createdAt", String.valueOf(d.createdAt));
        json.put("disputeStatus", d.status);
        json.put("remarks", d.remarks);
        json.put("closedAt", d.closedAt == null ? null : String.valueOf(d.closedAt));
        return json;
    }

    // --- notifications

    void notify(User u, String type, String message) {
        Note n = new Note();
        n.date = CarParks.now();
        n.type = type;
        n.message = message;
        // The note is stored before the push, so it is kept even for a user with no devices.
        u.notes.add(n);
        // The push title follows the type; every type other than the two payment types gets
        // "Parking".
        String title = switch (type) {
            case "CREDIT_CARD" -> "Payment";
            case "PAYMENT_FAILED" -> "Payment failed";
            default -> "Parking";
        };
        // Sends one push to each of the user's registered device tokens.
        for (String token : u.devices) s.push.send(token, Map.of("title", title, "body", message, "type", type));
    }

    /** Notifications grouped by day, latest first; fetching them marks them read. */
    List<Map<String, Object>> notifications(User u) {
        LocalDate today = LocalDate.now(parks.zone);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        // Walks newest first, so groups and the notes inside them come out latest first.
        for (int i = u.notes.size() - 1; i >= 0; i--) {
            Note n = u.notes.get(i);
            LocalDate date = parks.at(n.date).toLocalDate();
            // Labels are relative to today in the car parks' time zone; notes on the same day
            // share one group.
            String label = date.equals(today) ? "Today" : date.equals(today.minusDays(1)) ? "Yesterday" : date.format(day);
            groups.computeIfAbsent(label, k -> new ArrayList<>()).add(Map.of("date", String.valueOf(n.date),
                    "message", n.message, "isRead", n.read, "type", n.type));
            n.read = true;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        groups.forEach((label, notes) -> list.add(Map.of("groupLabel", label, "notifications", notes)));
        return list;
    }

    // --- helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object item) {
        // Any other value, such as a string or a number in the vehicles array, gives 400.
        if (item instanceof Map) return (Map<String, Object>) item;
        throw apiError(400, "A JSON object is expected.");
    }

    /** One page of the list: query page (from 1, default 1) and limit (default 10). */
    static Map<String, Object> page(List<?> all, StubServer.Request r) {
        // limit and page below 1 become 1, and values that are not numbers fall back to the
        // defaults.
        int limit = Math.max(1, parseInt(r.query.get("limit"), 10));
        int page = Math.max(1, parseInt(r.query.get("page"), 1));
        // With 25 items and a limit of 10, page 2 gives items 10 to 19 with nextPage "3", and page
        // 3 gives 20 to 24 with nextPage null. A page past the end gives empty items.
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("items", all.subList(from, to));
        json.put("nextPage", to < all.size() ? String.valueOf(page + 1) : null);
        return json;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
