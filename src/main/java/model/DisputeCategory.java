package model;

/**
 * Category of a dispute; type is the text shown as the dispute's title.
 */
public enum DisputeCategory {
    PAYMENT("Payment");

    private final String type;

    DisputeCategory(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
