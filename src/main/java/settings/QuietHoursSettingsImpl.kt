package settings

/**
 * The main screen's quiet-hours setting; off unless set.
 */
class QuietHoursSettingsImpl : QuietHoursSettings {
    override var isEnabled: Boolean = false
}
