package ui.vehicle;

/** Marker that the generated DI component implements for the injection of one entry point. */
public interface VehicleInjector {
}
