/*
 * Memberless final AppException subtype; callers can tell it apart only by type.
 */
package app.error;

public final class ServerException extends AppException {
}
