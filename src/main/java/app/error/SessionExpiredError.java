package app.error;

/**
 * The session check found the sign-in expired; the main screen turns it into a forced logout.
 */
public final class SessionExpiredError extends AppException {
}
