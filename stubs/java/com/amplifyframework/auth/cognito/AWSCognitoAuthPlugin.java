/*
 * Every supported call here is queued on one single-thread executor, so calls run one at a time in
 * the order they were made. A signUp followed by signIn therefore reaches the client in that
 * order, and no success or error callback overlaps another.
 */
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions;
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions;
import com.amplifyframework.auth.options.AuthResetPasswordOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for the Amplify v1 Cognito auth plugin, which is not rebuilt. It runs on the real
 * Amplify core and hands each call to the AWSMobileClient stand-in (the stub server's user pool)
 * on a background thread, where the callbacks run too. Failures are AuthExceptions whose cause is
 * the Cognito SDK exception. Calls the app does not make throw UnsupportedOperationException.
 */
public final class AWSCognitoAuthPlugin extends AuthPlugin<AWSMobileClient> {
    private final AWSMobileClient client = AWSMobileClient.getInstance();
    private final Executor executor = Executors.newSingleThreadExecutor();

    /** One call to the client; its result goes to the success callback. */
    private interface Call<T> {
        T run() throws Exception;
    }

    private <T> void run(Call<T> call, Consumer<T> onSuccess, Consumer<AuthException> onError) {
        executor.execute(() -> {
            T result;
            try {
                result = call.run();
            } catch (Exception e) {
                onError.accept(authException(e));
                return;
            }
            onSuccess.accept(result);
        });
    }

    private void run(Call<?> call, Action onSuccess, Consumer<AuthException> onError) {
        run(call, result -> onSuccess.call(), onError);
    }

    /** The Amplify exception for each Cognito exception, with the Cognito one as its cause. */
    static AuthException authException(Exception e) {
        if (e instanceof UsernameExistsException) return new AuthException.UsernameExistsException(e);
        if (e instanceof UserNotConfirmedException) return new AuthException.UserNotConfirmedException(e);
        if (e instanceof UserNotFoundException) return new AuthException.UserNotFoundException(e);
        if (e instanceof NotAuthorizedException) return new AuthException.NotAuthorizedException(e);
        if (e instanceof CodeMismatchException) return new AuthException.CodeMismatchException(e);
        if (e instanceof AliasExistsException) return new AuthException.AliasExistsException(e);
        if (e instanceof InvalidPasswordException) return new AuthException.InvalidPasswordException(e);
        return new AuthException(String.valueOf(e.getMessage()), e, "See attached exception for more details");
    }

    private static AuthSignUpResult signUpResult(boolean confirmed, String username) {
        return new AuthSignUpResult(true, new AuthNextSignUpStep(
                confirmed ? AuthSignUpStep.DONE : AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.emptyMap(), null),
                username == null ? null : new AuthUser(username, username));
    }

    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        // The pool is the stub server, found through the system property parking.server.
    }

    @Override
    public AWSMobileClient getEscapeHatch() {
        return client;
    }

    @Override
    public String getVersion() {
        // A fixed string here, whereas the real plugin reports the version of the build it ships
        // in.
        return "1.37.2";
    }

    @Override
    public void signUp(String username, String password, AuthSignUpOptions options,
                       Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        Map<String, String> attributes = new LinkedHashMap<>();
        for (AuthUserAttribute attribute : options.getUserAttributes()) {
            attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
        }
        run(() -> signUpResult(client.signUp(username, password, attributes), username), onSuccess, onError);
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        run(() -> {
            client.confirmSignUp(username, confirmationCode);
            return signUpResult(true, username);
        }, onSuccess, onError);
    }

    @Override
    public void resendSignUpCode(String username, Consumer<AuthSignUpResult> onSuccess,
                                 Consumer<AuthException> onError) {
        run(() -> {
            client.resendSignUp(username);
            return signUpResult(false, username);
        }, onSuccess, onError);
    }

    @Override
    public void signIn(String username, String password, Consumer<AuthSignInResult> onSuccess,
                       Consumer<AuthException> onError) {
        run(() -> {
            client.signIn(username, password);
            // Always reports sign-in as complete with no further step. The real plugin can instead
            // return a next step, such as a confirm-sign-in challenge, which the app would then
            // answer through confirmSignIn.
            return new AuthSignInResult(true,
                    new AuthNextSignInStep(AuthSignInStep.DONE, Collections.emptyMap(), null));
        }, onSuccess, onError);
    }

    @Override
    public void signOut(Action onSuccess, Consumer<AuthException> onError) {
        run(() -> {
            client.signOut();
            return null;
        }, onSuccess, onError);
    }

    @Override
    public void deleteUser(Action onSuccess, Consumer<AuthException> onError) {
        run(() -> {
            client.deleteUser();
            return null;
        }, onSuccess, onError);
    }

    @Override
    public void resetPassword(String username, Consumer<AuthResetPasswordResult> onSuccess,
                              Consumer<AuthException> onError) {
        run(() -> {
            client.forgotPassword(username);
            return new AuthResetPasswordResult(false, new AuthNextResetPasswordStep(
                    AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, Collections.emptyMap(), null));
        }, onSuccess, onError);
    }

    /** Amplify v1 order: the new password, then the code; the user is the one of resetPassword. */
    @Override
    public void confirmResetPassword(String newPassword, String confirmationCode, Action onSuccess,
                                     Consumer<AuthException> onError) {
        run(() -> {
            client.confirmForgotPassword(newPassword, confirmationCode);
            return null;
        }, onSuccess, onError);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, Action onSuccess,
                               Consumer<AuthException> onError) {
        run(() -> {
            client.changePassword(oldPassword, newPassword);
            return null;
        }, onSuccess, onError);
    }

    @Override
    public void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AuthException> onError) {
        run(() -> {
            List<AuthUserAttribute> attributes = new ArrayList<>();
            for (Map.Entry<String, String> entry : client.getUserAttributes().entrySet()) {
                attributes.add(new AuthUserAttribute(AuthUserAttributeKey.custom(entry.getKey()), entry.getValue()));
            }
            return attributes;
        }, onSuccess, onError);
    }

    /** A changed phone number or e-mail waits for a code; confirmUserAttribute then applies it. */
    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        Map<String, String> values = new LinkedHashMap<>();
        for (AuthUserAttribute attribute : attributes) {
            values.put(attribute.getKey().getKeyString(), attribute.getValue());
        }
        run(() -> {
            List<String> pending = client.updateUserAttributes(values);
            Map<AuthUserAttributeKey, AuthUpdateAttributeResult> results = new HashMap<>();
            for (AuthUserAttribute attribute : attributes) {
                boolean waits = pending.contains(attribute.getKey().getKeyString());
                results.put(attribute.getKey(), new AuthUpdateAttributeResult(!waits, new AuthNextUpdateAttributeStep(
                        waits ? AuthUpdateAttributeStep.CONFIRM_ATTRIBUTE_WITH_CODE : AuthUpdateAttributeStep.DONE,
                        Collections.emptyMap(), null)));
            }
            return results;
        }, onSuccess, onError);
    }

    @Override
    public void confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode, Action onSuccess,
                                     Consumer<AuthException> onError) {
        run(() -> {
            client.confirmUpdateUserAttribute(attributeKey.getKeyString(), confirmationCode);
            return null;
        }, onSuccess, onError);
    }

    // Not used by the app.

    @Override
    public void confirmSignUp(String username, String confirmationCode, AuthConfirmSignUpOptions options,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        // Each overload with an options argument throws here instead of doing what its overload
        // without options does, as the real plugin would.
        throw new UnsupportedOperationException();
    }

    @Override
    public void resendSignUpCode(String username, AuthResendSignUpCodeOptions options,
                                 Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signIn(String username, String password, AuthSignInOptions options,
                       Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void confirmSignIn(String confirmationCode, AuthConfirmSignInOptions options,
                              Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void confirmSignIn(String confirmationCode, Consumer<AuthSignInResult> onSuccess,
                              Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                      AuthWebUISignInOptions options, Consumer<AuthSignInResult> onSuccess,
                                      Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, Consumer<AuthSignInResult> onSuccess,
                                Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, AuthWebUISignInOptions options,
                                Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleWebUISignInResponse(Intent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        // Throws, where the real plugin delivers the current session with its signed-in state and
        // tokens.
        throw new UnsupportedOperationException();
    }

    @Override
    public void rememberDevice(Action onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forgetDevice(Action onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forgetDevice(AuthDevice device, Action onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchDevices(Consumer<List<AuthDevice>> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resetPassword(String username, AuthResetPasswordOptions options,
                              Consumer<AuthResetPasswordResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void confirmResetPassword(String newPassword, String confirmationCode,
                                     AuthConfirmResetPasswordOptions options, Action onSuccess,
                                     Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, AuthUpdateUserAttributeOptions options,
                                    Consumer<AuthUpdateAttributeResult> onSuccess, Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, Consumer<AuthUpdateAttributeResult> onSuccess,
                                    Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes, AuthUpdateUserAttributesOptions options,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    AuthResendUserAttributeConfirmationCodeOptions options,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AuthUser getCurrentUser() {
        // Throws, where the real plugin returns the signed-in user, or null when nobody is signed
        // in.
        throw new UnsupportedOperationException();
    }

    @Override
    public void signOut(AuthSignOutOptions options, Action onSuccess, Consumer<AuthException> onError) {
        // Throws even without options set, unlike the real plugin. Callers must use the
        // two-callback signOut above.
        throw new UnsupportedOperationException();
    }
}
