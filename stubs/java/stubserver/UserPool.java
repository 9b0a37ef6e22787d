// Stand-in for the sign-in service's user pool (behind the Cognito stand-in): accounts, codes sent
// to an outbox that a run can read, and access tokens that the app API checks.
package stubserver;

import static stubserver.StubServer.error;
import static stubserver.StubServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps accounts, access tokens and one-time codes in memory and serves them over sign-in routes
 * registered by routes. signUp, forgotPassword, resendSignUpCode and updateAttributes store a
 * six-digit code under a key built from kind, username and any attribute. They also add a message
 * to outbox, which a run reads through GET /outbox. The confirm and verify routes look up that key
 * and consume it. signIn stores a random access token in tokens, and signedIn and userOf resolve
 * it back to a live account.
 */
final class UserPool {
    static final class Account {
        final String username;
        String password;
        boolean confirmed;
        final Map<String, String> attributes = new LinkedHashMap<>();
        /** phone_number or email values waiting for their VERIFY_ATTRIBUTE code. */
        final Map<String, String> pending = new LinkedHashMap<>();

        Account(String username) {
            this.username = username;
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** access token -> username */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** kind + ":" + username (+ ":" + attribute) -> the code last sent */
    final Map<String, String> codes = new LinkedHashMap<>();
    final List<Map<String, Object>> outbox = new ArrayList<>();

    void routes(StubServer s) {
        s.route("POST", "/cognito/signUp", this::signUp);
        s.route("POST", "/cognito/confirmSignUp", r -> {
            Map<String, Object> b = r.body();
            Account a = account(str(b, "username"));
            checkCode("CONFIRM_SIGN_UP:" + a.username, str(b, "code"));
            a.confirmed = true;
            return Map.of();
        });
        s.route("POST", "/cognito/resendSignUpCode", r -> {
            send(account(str(r.body(), "username")).username, "CONFIRM_SIGN_UP", "CONFIRM_SIGN_UP:");
            return Map.of();
        });
        s.route("POST", "/cognito/signIn", this::signIn);
        s.route("POST", "/cognito/signOut", r -> {
            signedIn(r);
            tokens.remove(r.bearer());
            return Map.of();
        });
        s.route("POST", "/cognito/deleteUser", r -> {
            Account a = signedIn(r);
            accounts.remove(a.username);
            tokens.values().removeIf(a.username::equals);
            return Map.of();
        });
        s.route("POST", "/cognito/forgotPassword", r -> {
            send(account(str(r.body(), "username")).username, "RESET_PASSWORD", "RESET_PASSWORD:");
            return Map.of();
        });
        s.route("POST", "/cognito/confirmForgotPassword", r -> {
            Map<String, Object> b = r.body();
            Account a = account(str(b, "username"));
            String password = checkPolicy(str(b, "password"));
            checkCode("RESET_PASSWORD:" + a.username, str(b, "code"));
            a.password = password;
            return Map.of();
        });
        s.route("POST", "/cognito/changePassword", r -> {
            Account a = signedIn(r);
            Map<String, Object> b = r.body();
            if (!a.password.equals(str(b, "oldPassword"))) throw error(400, "NotAuthorizedException", "Incorrect username or password.");
            a.password = checkPolicy(str(b, "newPassword"));
            return Map.of();
        });
        s.route("GET", "/cognito/user", r -> {
            Account a = signedIn(r);
            return Map.of("username", a.username, "attributes", a.attributes);
        });
        s.route("POST", "/cognito/updateAttributes", this::updateAttributes);
        s.route("POST", "/cognito/verifyAttribute", r -> {
            Account a = signedIn(r);
            Map<String, Object> b = r.body();
            String attribute = str(b, "attribute");
            if (!a.pending.containsKey(attribute)) throw error(400, "CodeMismatchException", "Invalid verification code provided, please try again.");
            checkCode("VERIFY_ATTRIBUTE:" + a.username + ":" + attribute, str(b, "code"));
            a.attributes.put(attribute, a.pending.remove(attribute));
            return Map.of();
        });
        s.route("GET", "/outbox", r -> {
            String to = r.query.get("to");
            return outbox.stream().filter(m -> to == null || to.equals(m.get("to"))).toList();
        });
    }

    /** The account of the request's bearer token, or 401 NotAuthorizedException. */
    Account signedIn(StubServer.Request r) {
        String username = r.bearer() == null ? null : tokens.get(r.bearer());
        Account a = username == null ? null : accounts.get(username);
        if (a == null) throw error(401, "NotAuthorizedException", "Access Token has been revoked");
        return a;
    }

    /** The username that holds this access token, or null. */
    String userOf(String accessToken) {
        String username = accessToken == null ? null : tokens.get(accessToken);
        return username != null && accounts.containsKey(username) ? username : null;
    }

    private Object signUp(StubServer.Request r) throws Exception {
        Map<String, Object> b = r.body();
        String username = str(b, "username");
        if (accounts.containsKey(username)) throw error(400, "UsernameExistsException", "User already exists");
        String password = checkPolicy(str(b, "password"));
        Account a = new Account(username);
        a.password = password;
        if (b.get("attributes") instanceof Map<?, ?> attributes) {
            attributes.forEach((k, v) -> a.attributes.put(k.toString(), String.valueOf(v)));
        }
        accounts.put(username, a);
        send(username, "CONFIRM_SIGN_UP", "CONFIRM_SIGN_UP:");
        return Map.of("userConfirmed", false);
    }

    private Object signIn(StubServer.Request r) throws Exception {
        Map<String, Object> b = r.body();
        String name = str(b, "username");
        // A verified phone_number signs in like the username (the pool's phone alias).
        Account a = accounts.values().stream().filter(x -> name.equals(x.attributes.get("phone_number")))
                .findFirst().orElseGet(() -> account(name));
        if (!a.password.equals(str(b, "password"))) throw error(400, "NotAuthorizedException", "Incorrect username or password.");
        if (!a.confirmed) throw error(400, "UserNotConfirmedException", "User is not confirmed.");
        // Tokens here are random strings, not the signed JWTs that Cognito issues. The idToken and
        // refreshToken are not stored, so no route here accepts them later.
        String accessToken = StubServer.randomId("at-", 32);
        tokens.put(accessToken, a.username);
        return Map.of("accessToken", accessToken, "idToken", StubServer.randomId("id-", 32),
                "refreshToken", StubServer.randomId("rt-", 32), "username", a.username);
    }

    private Object updateAttributes(StubServer.Request r) throws Exception {
        Account a = signedIn(r);
        Map<String, Object> b = r.body();
        List<String> deliveries = new ArrayList<>();
        if (b.get("attributes") instanceof Map<?, ?> attributes) {
            for (Map.Entry<?, ?> e : attributes.entrySet()) {
                String key = e.getKey().toString();
                String value = String.valueOf(e.getValue());
                boolean verified = key.equals("phone_number") || key.equals("email");
                if (!verified || value.equals(a.attributes.get(key))) {
                    a.attributes.put(key, value);
                    continue;
                }
                if (key.equals("phone_number")) {
                    for (Account other : accounts.values()) {
                        if (other != a && (value.equals(other.attributes.get(key)) || value.equals(other.username))) {
                            throw error(400, "AliasExistsException", "An account with the given phone_number already exists.");
                        }
                    }
                }
                a.pending.put(key, value);
                send(a.username, "VERIFY_ATTRIBUTE", "VERIFY_ATTRIBUTE:", ":" + key);
                deliveries.add(key);
            }
        }
        return Map.of("codeDeliveries", deliveries);
    }

    /** The pool's password policy, the one the app states: at least 12 characters. */
    private static String checkPolicy(String password) {
        // Only length is checked here, whereas a Cognito pool's policy can also require character
        // classes.
        if (password.length() < 12) {
            throw error(400, "InvalidPasswordException", "Password did not conform with policy: Password not long enough");
        }
        return password;
    }

    private Account account(String username) {
        Account a = accounts.get(username);
        if (a == null) throw error(400, "UserNotFoundException", "User does not exist.");
        return a;
    }

    private void send(String username, String kind, String keyPrefix) {
        send(username, kind, keyPrefix, "");
    }

    private void send(String username, String kind, String keyPrefix, String keySuffix) {
        // Codes here never expire, unlike Cognito's. Sending again overwrites the key, so only the
        // newest code for it is accepted.
        String code = String.format("%06d", StubServer.RANDOM.nextInt(1_000_000));
        codes.put(keyPrefix + username + keySuffix, code);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("to", username);
        message.put("kind", kind);
        message.put("code", code);
        message.put("time", System.currentTimeMillis());
        outbox.add(message);
    }

    private void checkCode(String key, String code) {
        if (!code.equals(codes.get(key))) throw error(400, "CodeMismatchException", "Invalid verification code provided, please try again.");
        codes.remove(key);
    }
}
