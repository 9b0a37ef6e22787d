package update;

/**
 * The in-app update helper injected into LandingActivity; the update check itself goes through
 * the Play update manager there, so it holds nothing.
 */
public final class AppUpdateHelper {
}
