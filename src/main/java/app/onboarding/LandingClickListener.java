/*
 * Forwards a click on the onboarding screen to the fragment's LandingViewModel by calling
 * onActionClicked.
 */
package app.onboarding;

import android.view.View;

import sg.gov.lanmerel.parking.ui.landing.LandingViewModel;

/**
 * Click listener helper class.
 */
public final class LandingClickListener implements View.OnClickListener {
    public final int t;
    public final OnBoardingFragment fragment;
    public LandingClickListener(OnBoardingFragment fragment, int t) {
        this.fragment = fragment;
        this.t = t;
    }

    @Override
    public final void onClick(View v) {
        // Both branches make the same call, so any tag value triggers onActionClicked. The cast
        // requires the lazily held view model to be a LandingViewModel.
        switch (this.t) {
            case 0 -> {
                ((LandingViewModel) this.fragment.viewModelLazy.getValue()).onActionClicked();
            }
            default -> {
                ((LandingViewModel) this.fragment.viewModelLazy.getValue()).onActionClicked();
            }
        }
    }
}
