package model

/**
 * Keys of the values kept in the preferences store; value is the name each is stored under.
 * LocalFlagUpdater switches on the ordinal, so the order of the constants is fixed: EXPIRY_CARD (5)
 * and EXPIRING_CARD (6) feed the two flows that stop those reminders from being scheduled again.
 */
enum class DataKey(val value: String) {
    GUID("guid"),
    STRIPE_ID("stripe_id"),
    ONBOARDING("onboarding"),
    SIMCARD("simcard"),
    ONREPORTDISPUTETOOLTIP("on_report_dispute_tooltip"),
    EXPIRY_CARD("expiry_card"),
    EXPIRING_CARD("expiring_card"),
    PHISHING_MSG_SEEN("phishing_msg_seen"),
    VEHICLE_REDIRECT("vehicle_redirect");

    companion object {
        /** Each key by its stored name, as a notification's type names it. */
        @JvmField
        val map: Map<String, DataKey> = entries.associateBy { it.value }
    }
}
