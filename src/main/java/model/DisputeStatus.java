package model;

/**
 * State of a dispute; status is the text shown for it.
 */
public enum DisputeStatus {
    SENT("Sent"),
    CLOSED("Closed");

    private final String status;

    DisputeStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
