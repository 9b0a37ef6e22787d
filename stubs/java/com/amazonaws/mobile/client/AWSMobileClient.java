package com.amazonaws.mobile.client;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import stubclient.StubClient;

/**
 * Stand-in for the AWS Mobile SDK's AWSMobileClient (Cognito user pools), which is not rebuilt.
 * It talks to the stub server's user pool ("cognito/..." under the system property
 * parking.server) and keeps the signed-in session in memory, tied to that server. Failures are
 * the SDK's own exception classes from aws-android-sdk-cognitoidentityprovider.
 * The app reads getInstance, isSignedIn, getUsername, getTokens and getUserAttributes; the other
 * public methods serve the AWSCognitoAuthPlugin stand-in.
 */
public final class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private String sessionServer;
    private String username;
    private String accessToken;
    /** The user of the last forgotPassword call, whose reset confirmForgotPassword completes. */
    private String resetUsername;

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** True while a session exists for the server now in use; read locally, as the SDK does. */
    public synchronized boolean isSignedIn() {
        String server;
        try {
            server = StubClient.root();
        } catch (IOException e) {
            return false;
        }
        return accessToken != null && server.equals(sessionServer);
    }

    public synchronized String getUsername() {
        return isSignedIn() ? username : null;
    }

    public synchronized Tokens getTokens() throws Exception {
        return new Tokens(token());
    }

    /** The signed-in user's attributes, fetched from the pool. */
    public Map<String, String> getUserAttributes() throws Exception {
        JSONObject attributes = pool("user", null, token()).getJSONObject("attributes");
        Map<String, String> result = new HashMap<>();
        for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, attributes.getString(key));
        }
        return result;
    }

    /** Signs a user up; true when the pool confirmed the user at once. */
    public boolean signUp(String username, String password, Map<String, String> attributes) throws Exception {
        JSONObject answer = pool("signUp", StubClient.json("username", username, "password", password,
                "attributes", new JSONObject(attributes)), null);
        return answer.optBoolean("userConfirmed", false);
    }

    public void confirmSignUp(String username, String code) throws Exception {
        pool("confirmSignUp", StubClient.json("username", username, "code", code), null);
    }

    public void resendSignUp(String username) throws Exception {
        pool("resendSignUpCode", StubClient.json("username", username), null);
    }

    public void signIn(String username, String password) throws Exception {
        JSONObject answer = pool("signIn", StubClient.json("username", username, "password", password), null);
        synchronized (this) {
            this.sessionServer = StubClient.root();
            this.username = answer.optString("username", username);
            this.accessToken = answer.getString("accessToken");
        }
    }

    /** Ends the session here; the pool is told to revoke the token, and its answer does not matter. */
    public void signOut() {
        String token;
        synchronized (this) {
            token = isSignedIn() ? accessToken : null;
            accessToken = null;
            username = null;
        }
        if (token != null) {
            try {
                StubClient.call("cognito/signOut", new JSONObject(), token);
            } catch (IOException ignored) {
                // the local session is gone either way
            }
        }
    }

    public void deleteUser() throws Exception {
        pool("deleteUser", new JSONObject(), token());
        synchronized (this) {
            accessToken = null;
            username = null;
        }
    }

    public void forgotPassword(String username) throws Exception {
        pool("forgotPassword", StubClient.json("username", username), null);
        synchronized (this) {
            resetUsername = username;
        }
    }

    /** Completes the reset that the last forgotPassword call started. */
    public void confirmForgotPassword(String newPassword, String code) throws Exception {
        String user;
        synchronized (this) {
            user = resetUsername;
        }
        if (user == null) {
            throw new Exception("forgotPassword must be called before confirmForgotPassword");
        }
        pool("confirmForgotPassword", StubClient.json("username", user, "password", newPassword, "code", code), null);
    }

    public void changePassword(String oldPassword, String newPassword) throws Exception {
        pool("changePassword", StubClient.json("oldPassword", oldPassword, "newPassword", newPassword), token());
    }

    /** Updates attributes; answers the names of those that wait for a confirmation code. */
    public List<String> updateUserAttributes(Map<String, String> attributes) throws Exception {
        JSONObject answer = pool("updateAttributes", StubClient.json("attributes", new JSONObject(attributes)), token());
        JSONArray deliveries = answer.optJSONArray("codeDeliveries");
        List<String> pending = new ArrayList<>();
        for (int i = 0; deliveries != null && i < deliveries.length(); i++) {
            pending.add(deliveries.getString(i));
        }
        return pending;
    }

    public void confirmUpdateUserAttribute(String attributeName, String code) throws Exception {
        pool("verifyAttribute", StubClient.json("attribute", attributeName, "code", code), token());
    }

    private synchronized String token() throws Exception {
        if (!isSignedIn()) {
            throw new Exception("No user is signed in");
        }
        return accessToken;
    }

    /** Calls cognito/<operation>; a refusal becomes the SDK exception that the pool names. */
    private static JSONObject pool(String operation, JSONObject body, String bearer) throws Exception {
        try {
            return StubClient.object("cognito/" + operation, body, bearer);
        } catch (StubClient.Failure failure) {
            throw serviceException(failure);
        }
    }

    private static AmazonServiceException serviceException(StubClient.Failure failure) {
        String message = failure.getMessage();
        AmazonServiceException exception;
        switch (failure.type) {
            case "UsernameExistsException": exception = new UsernameExistsException(message); break;
            case "UserNotConfirmedException": exception = new UserNotConfirmedException(message); break;
            case "UserNotFoundException": exception = new UserNotFoundException(message); break;
            case "NotAuthorizedException": exception = new NotAuthorizedException(message); break;
            case "CodeMismatchException": exception = new CodeMismatchException(message); break;
            case "AliasExistsException": exception = new AliasExistsException(message); break;
            case "InvalidPasswordException": exception = new InvalidPasswordException(message); break;
            case "UserLambdaValidationException": exception = new UserLambdaValidationException(message); break;
            default: exception = new AmazonServiceException(message);
        }
        exception.setErrorCode(failure.type);
        exception.setStatusCode(failure.status);
        exception.setServiceName("AmazonCognitoIdentityProvider");
        return exception;
    }
}
