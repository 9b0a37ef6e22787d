package app.error;

/**
 * There is no access token: the user is no longer signed in. Observers log out or send the user
 * back to sign-in.
 */
public final class ConnectionError extends AppException {
}
