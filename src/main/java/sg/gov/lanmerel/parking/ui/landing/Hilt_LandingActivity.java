package sg.gov.lanmerel.parking.ui.landing;

import ui.auth.routing.GeneratedComponentActivity;

/**
 * Hilt base of LandingActivity: the shared generated activity base, in its landing variant.
 */
public abstract class Hilt_LandingActivity extends GeneratedComponentActivity {
    public Hilt_LandingActivity() {
        super(1);
    }
}
