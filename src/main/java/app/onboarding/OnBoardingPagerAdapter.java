/*
 * Supplies ViewPager2 with one page per entry in OnBoardingStep.steps. Each position gets a fresh
 * OnBoardingFragment that receives its step through its arguments Bundle.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import sg.gov.lanmerel.parking.ui.landing.onboarding.OnBoardingStep;

public final class OnBoardingPagerAdapter extends FragmentStateAdapter {
    public final List<OnBoardingStep> steps;

    public OnBoardingPagerAdapter(Fragment parent) {
        // Using the parent's child fragment manager and lifecycle ties the page fragments to the
        // hosting fragment rather than to the activity.
        super(parent.getChildFragmentManager(), parent.getLifecycle());
        this.steps = OnBoardingStep.steps;
    }

    @Override
    public final Fragment createFragment(int position) {
        OnBoardingStep step = (OnBoardingStep)this.steps.get(position);
        Fragment fragment = new OnBoardingFragment();
        Bundle bundle = new Bundle();

        // The step travels as a Parcelable under KEY_ARG_STEP. A position outside 0 to
        // getItemCount() - 1 makes steps.get throw.
        bundle.putParcelable("KEY_ARG_STEP", step);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.steps.size();
    }
}
