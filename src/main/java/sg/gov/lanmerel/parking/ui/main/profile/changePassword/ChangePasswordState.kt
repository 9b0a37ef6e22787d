package sg.gov.lanmerel.parking.ui.main.profile.changePassword

/**
 * The outcome of a password change, handled once: consume() gives its value the first time and
 * null after that, so a re-attached screen does not act on it again.
 */
sealed class ChangePasswordState(private val value: Any) {
    private var handled = false

    fun consume(): Any? = if (handled) null else value.also { handled = true }

    class Succeeded : ChangePasswordState(Unit)

    class Failed(error: Exception) : ChangePasswordState(error)

    /** What the status banner of the screen says. */
    enum class ErrorCode { NONE, UNKNOWN }
}

/**
 * The error banner of the change-password screen: raised with an error code (handled once), or
 * cleared.
 */
sealed class ChangePasswordErrorState {
    class Raised(private val errorCode: ChangePasswordState.ErrorCode) : ChangePasswordErrorState() {
        private var handled = false

        fun consume(): ChangePasswordState.ErrorCode? = if (handled) null else errorCode.also { handled = true }
    }

    object Cleared : ChangePasswordErrorState()
}
