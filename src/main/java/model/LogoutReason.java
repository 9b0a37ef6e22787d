package model;

/**
 * Why the main screen must be left: the user logged out, the sign-in expired, or the backend no
 * longer knows the user (who registers again).
 */
public enum LogoutReason {
    USER_INITIATED,
    SESSION_EXPIRES,
    USER_INFO_NOT_FOUND
}
