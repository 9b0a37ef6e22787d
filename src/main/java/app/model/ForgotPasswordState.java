package app.model;

/**
 * The step of a password reset: the code was sent, or the new password was set.
 */
public enum ForgotPasswordState {
    VERIFY,
    DONE
}
