/*
 * Landing screen fragment that passes 2 to the AuthRoutingFragment constructor and supplies no
 * view of its own, because onCreateView returns null.
 */
package sg.gov.lanmerel.parking.ui.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.AuthRoutingFragment;

public final class LandingFragment extends AuthRoutingFragment {
    public LandingFragment() {
        super(2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
