package app.history;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.z_2;
import androidx.lifecycle.Observer;

import com.skydoves.balloon.Balloon;

import app.databinding.ParkingSessionBinding;
import app.error.AppException;

import ga.u_2;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingSession;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionDetailFragment;

/**
 * One class serves four streams, picked by kind: 0 is the tooltip flag, 1 the loading flag, 2 the
 * session, and any other value an error.
 */
public final class SessionDetailObserver implements Observer {
    public final int kind;
    public final ParkingSessionDetailFragment fragment;

    public SessionDetailObserver(ParkingSessionDetailFragment parkingSessionDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = parkingSessionDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        int visibility = 0;
        ParkingSessionDetailFragment parkingSessionDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = ParkingSessionDetailFragment.UNSET_VALUE;
                // The tooltip shows only when the flag is exactly FALSE and the dispute menu item
                // is visible. A null or TRUE flag does nothing.
                if (u_2.r(bool, Boolean.FALSE)) {
                    MenuItem menuItem2 = parkingSessionDetailFragment.reportDisputeItem;
                    if (menuItem2 == null) {
                        menuItem2 = null;
                    }
                    if (menuItem2.isVisible()) {
                        Context context = parkingSessionDetailFragment.getContext();
                        Balloon balloon = null;
                        if (context != null) {
                            ja.e_2 balloonBuilder = new ja.e_2((dagger.hilt.android.internal.managers.j_2) context);
                            // Unit 1 of applyDimension is dip, so the value scales by screen
                            // density. For example, 10 dp is 20 px at density 2.
                            balloonBuilder.h = aa.f.j1(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
                            balloonBuilder.a = aa.f.j1(TypedValue.applyDimension(1, 161, Resources.getSystem().getDisplayMetrics()));
                            balloonBuilder.c = aa.f.j1(TypedValue.applyDimension(1, Integer.MIN_VALUE, Resources.getSystem().getDisplayMetrics()));
                            balloonBuilder.j = ja.c_2.ALIGN_ANCHOR;
                            balloonBuilder.l = ja.a_2.TOP;
                            balloonBuilder.o_2 = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics());
                            balloonBuilder.d = aa.f.j1(TypedValue.applyDimension(1, 16, Resources.getSystem().getDisplayMetrics()));
                            balloonBuilder.e = aa.f.j1(TypedValue.applyDimension(1, 16, Resources.getSystem().getDisplayMetrics()));
                            String string = parkingSessionDetailFragment.getString(R.string.report_a_dispute_tooltip);
                            balloonBuilder.p = string;
                            balloonBuilder.r = 12.0f;
                            Object colorLock = t2.g_2.a;
                            balloonBuilder.q = u2.d_2.a(context, R.color.hdb_white);
                            balloonBuilder.n = u2.d_2.a(context, R.color.hdb_slate_blue);
                            balloonBuilder.H = ja.k_2.FADE;
                            if (balloonBuilder.H == ja.k_2.CIRCULAR) {
                                balloonBuilder.O = false;
                            }
                            balloonBuilder.E = balloonBuilder.E;
                            balloonBuilder.B = true;
                            // The balloon stays null when the fragment has no context, and then
                            // nothing is shown or saved.
                            balloon = new Balloon(context, balloonBuilder);
                        }
                        if (balloon != null) {
                            MenuItem menuItem3 = parkingSessionDetailFragment.reportDisputeItem;
                            if (menuItem3 == null) {
                                menuItem3 = null;
                            }
                            View actionView = menuItem3.getActionView();
                            // With no action view nothing is posted, but the flag below is still
                            // saved.
                            if (actionView != null) {
                                actionView.post(new androidx.appcompat.widget.j_2(actionView, balloon, 29));
                            }
                            LocalAppDataViewModel localAppDataViewModel = (LocalAppDataViewModel) parkingSessionDetailFragment.localAppDataViewModelHolder.getValue();
                            localAppDataViewModel.getClass();
                            // The flag is stored as the string "true" under the tooltip key once
                            // the balloon is built.
                            localAppDataViewModel.saveString(LocalAppDataViewModel.ONREPORT_DISPUTE_TOOLTIP_KEY, String.valueOf(true));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                ParkingSessionBinding parkingSessionBinding = parkingSessionDetailFragment.binding;
                // TRUE shows the loading view (0 = VISIBLE), FALSE hides it (8 = GONE), and null
                // throws.
                if (!u_2.r(bool2, Boolean.TRUE)) {
                    if (!u_2.r(bool2, Boolean.FALSE)) {
                        throw new z_2(0);
                    }
                    visibility = 8;
                }
                parkingSessionBinding.loadingView.setVisibility(visibility);
                return;
            case 2:
                ParkingSession parkingSession = (ParkingSession) obj;
                int i3 = ParkingSessionDetailFragment.UNSET_VALUE;
                // Every session emission rebinds the view and then refreshes the dispute state.
                parkingSessionDetailFragment.bindSession(parkingSession);
                parkingSessionDetailFragment.updateDisputeState(parkingSession);
                return;
            default:
                AppException appException = (AppException) obj;
                int i4 = ParkingSessionDetailFragment.UNSET_VALUE;
                // Errors go to the shared dialog destination, with arguments built from the
                // exception.
                Bundle bundle = HdbDialogFragment.Companion.createErrorBundle(parkingSessionDetailFragment.getResources(), appException);
                pg.k_2.O(parkingSessionDetailFragment).m(R.id.dest_dialog, bundle);
                return;
        }
    }
}
