package app.error;

/**
 * The session check found no user info for the signed-in user; the main screen sends the user to
 * register again.
 */
public final class UserInfoNotFoundError extends AppException {
}
