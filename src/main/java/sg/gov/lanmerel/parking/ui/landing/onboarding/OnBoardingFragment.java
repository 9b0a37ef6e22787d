/*
 * Shows the onboarding steps in a view pager with a linked tab strip, inflating
 * fragment_onboarding into a TabPagerBaseBinding. The binding is created in onCreateView and used
 * in onViewCreated to set the adapter and attach the tabs. It is cleared in onDestroy, so nothing
 * may use it after destruction.
 */
package sg.gov.lanmerel.parking.ui.landing.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import base.AuthRoutingFragment;

import app.databinding.TabPagerBaseBinding;

import app.onboarding.OnBoardingPagerAdapter;

import sg.gov.lanmerel.parking.R;

import com.google.android.material.tabs.TabLayoutMediator;

public final class OnBoardingFragment extends AuthRoutingFragment {
    public static final int INITIAL_PAGE = 0;

    public TabPagerBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabPagerBaseBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_onboarding, container, false));
        this.binding = binding;
        // Lets LiveData bound in the layout update while this fragment is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.viewPager.setAdapter(new OnBoardingPagerAdapter(this));

        // attach() makes one tab per adapter page; the configure callback leaves every tab
        // unchanged, so the tabs carry no text.
        new TabLayoutMediator(
            this.binding.tabLayout,
            this.binding.viewPager,
            (tab, position) -> { }
        ).attach();
    }

    public OnBoardingFragment() {
        super(3);
    }
}
