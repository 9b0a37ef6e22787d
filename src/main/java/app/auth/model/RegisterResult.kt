package app.auth.model

/** Where a sign-up stands: a code still has to be confirmed, or the account is confirmed. */
enum class RegisterResult {
    TO_CONFIRM,
    CONFIRMED,
}
