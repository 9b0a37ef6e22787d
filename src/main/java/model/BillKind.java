package model;

/**
 * Why a session cost nothing or less (ParkingSessionBill.redeemStatus).
 */
public enum BillKind {
    WAIVED,
    SHOPPERLINK
}
