package model;

/**
 * The steps of changing the mobile number: enter the new number, verify it with the code, done.
 */
public enum PhoneVerificationStep {
    UPDATE_NUMBER,
    VERIFY_NUMBER,
    DONE
}
