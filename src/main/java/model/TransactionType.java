package model;

/**
 * Kind of a notification. OTHER is the fallback for kinds this app does not know.
 */
public enum TransactionType {
    PAYMENT_FAILED,
    CREDIT_CARD,
    ACCESSIBLE_LOT,
    OTHER
}
