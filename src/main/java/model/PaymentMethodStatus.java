package model;

/**
 * The warning a payment card gives: none on file, expired, or expiring soon.
 */
public enum PaymentMethodStatus {
    NO_PAYMENT_METHODS,
    PAYMENT_METHOD_EXPIRED,
    PAYMENT_METHOD_EXPIRING
}
