package navigation;

/**
 * Where the app goes once it has started (LandingViewModel.updateDestination).
 */
public enum Destination {
    ON_BOARDING,
    NO_CONNECTION,
    MAIN_CONTENT,
    AUTHENTICATION
}
