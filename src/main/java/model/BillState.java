package model;

/**
 * Payment state of a session's bill (ParkingSessionBill.paymentStatus, BillSession.paymentStatus).
 * Only DECLINED changes what the session detail shows.
 */
public enum BillState {
    PAID,
    DECLINED
}
