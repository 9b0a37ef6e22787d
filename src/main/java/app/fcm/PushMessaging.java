package app.fcm;

/**
 * The device's push messaging, whose token the backend registers.
 */
public interface PushMessaging {
}
