package ui.home;

/** Marker that the generated DI component implements for the injection of one entry point. */
public interface HomeInjector {
}
