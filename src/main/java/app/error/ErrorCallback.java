package app.error;

/**
 * An error with no more detail than its type; the auth screens show the generic error dialog for it.
 */
public final class ErrorCallback extends AppException {
}
