package app.auth.model

/** The result of a sign-in: signed in, or the account still has to confirm its sign-up. */
enum class SignInResult {
    CONFIRM_SIGN_UP,
    SIGNED_IN,
}
