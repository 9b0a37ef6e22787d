package model;

/**
 * How a bill was settled after the fact (ParkingSessionBill.billUpdateType).
 */
public enum BillMethod {
    E_SERVICE_UPDATE,
    REFUND,
    SUMMONS,
    WAIVED
}
