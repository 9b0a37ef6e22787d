package model;

/**
 * Unit of Duration.amount. The session detail reads the amount as minutes.
 */
public enum DurationUnit {
    MINUTES
}
