package settings

/**
 * Whether reminders are held back for quiet hours (MainActivity.scheduleNotification).
 */
interface QuietHoursSettings {
    val isEnabled: Boolean
}
