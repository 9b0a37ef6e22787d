package screen

/** The screen the start shows: LandingActivity's name for the first destination. */
typealias LandingScreen = navigation.Destination
