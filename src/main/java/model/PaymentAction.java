package model;

/**
 * A change made to the payment methods: ADD once a new card was accepted.
 */
public enum PaymentAction {
    ADD
}
