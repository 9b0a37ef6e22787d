/*
 * LiveData observer for the session detail fragment, where kind chooses how each value is handled.
 * Kind 0 takes a Boolean; when it is false and the report-dispute menu item is visible, it shows a
 * tooltip under that item and records in local app data that the tooltip was shown. Kind 1 shows
 * or hides the loading view. Kind 2 binds a session and refreshes its dispute state. Any other
 * kind turns an AppException into an error dialog bundle and navigates to the dialog destination.
 */
package app.history;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import app.databinding.ParkingSessionBinding;
import app.error.AppException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingSession;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionDetailFragment;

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
                // Only an explicit FALSE goes on; TRUE and null skip the tooltip.
                if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    MenuItem menuItem2 = parkingSessionDetailFragment.reportDisputeItem;
                    if (menuItem2 == null) {
                        menuItem2 = null;
                    }
                    // The tooltip is anchored to this item, so while it is hidden nothing is shown
                    // or saved.
                    if (menuItem2.isVisible()) {
                        Context context = parkingSessionDetailFragment.getContext();
                        Balloon balloon = null;
                        // A detached fragment has no context, so no balloon is built and the flag
                        // is not saved.
                        if (context != null) {
                            // Sizes are in dp: a 10 dp arrow, 161 dp wide, as tall as its text.
                            Balloon.Builder balloonBuilder = new Balloon.Builder(context);
                            balloonBuilder.setArrowSize(10);
                            balloonBuilder.setWidth(161);
                            balloonBuilder.setHeight(BalloonSizeSpec.WRAP);
                            balloonBuilder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
                            balloonBuilder.setArrowOrientation(ArrowOrientation.TOP);
                            balloonBuilder.setCornerRadius(8.0f);
                            balloonBuilder.setPaddingLeft(16);
                            balloonBuilder.setPaddingRight(16);
                            String string = parkingSessionDetailFragment.getString(R.string.report_a_dispute_tooltip);
                            balloonBuilder.setText(string);
                            balloonBuilder.setTextSize(12.0f);
                            balloonBuilder.setTextColor(ContextCompat.getColor(context, R.color.hdb_white));
                            balloonBuilder.setBackgroundColor(ContextCompat.getColor(context, R.color.hdb_slate_blue));
                            balloonBuilder.setBalloonAnimation(BalloonAnimation.FADE);
                            balloonBuilder.setLifecycleOwner(parkingSessionDetailFragment.getViewLifecycleOwner());
                            balloonBuilder.setDismissWhenClicked(true);
                            balloon = balloonBuilder.build();
                        }
                        if (balloon != null) {
                            MenuItem menuItem3 = parkingSessionDetailFragment.reportDisputeItem;
                            if (menuItem3 == null) {
                                menuItem3 = null;
                            }
                            View actionView = menuItem3.getActionView();
                            if (actionView != null) {
                                Balloon shown = balloon;
                                // Posting defers showing until after pending layout work, so the
                                // balloon aligns under the action view's laid-out position.
                                actionView.post(() -> shown.showAlignBottom(actionView));
                            }
                            // The flag is saved as the string "true" once a balloon exists, even
                            // when the item has no action view and nothing appeared.
                            LocalAppDataViewModel localAppDataViewModel = (LocalAppDataViewModel) parkingSessionDetailFragment.localAppDataViewModelHolder.getValue();
                            localAppDataViewModel.getClass();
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
                // TRUE leaves visibility at 0 (VISIBLE), FALSE sets 8 (GONE), and null throws
                // NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    if (!Intrinsics.areEqual(bool2, Boolean.FALSE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    visibility = 8;
                }
                parkingSessionBinding.loadingView.setVisibility(visibility);
                return;
            case 2:
                ParkingSession parkingSession = (ParkingSession) obj;
                int i3 = ParkingSessionDetailFragment.UNSET_VALUE;
                // The session is bound before the dispute state is updated from that same session.
                parkingSessionDetailFragment.bindSession(parkingSession);
                parkingSessionDetailFragment.updateDisputeState(parkingSession);
                return;
            default:
                AppException appException = (AppException) obj;
                int i4 = ParkingSessionDetailFragment.UNSET_VALUE;
                // The dialog bundle is built from the fragment's resources and the exception, then
                // shown through the navigation graph's dialog destination.
                Bundle bundle = HdbDialogFragment.buildErrorBundle(parkingSessionDetailFragment.getResources(), appException);
                NavHostFragment.findNavController(parkingSessionDetailFragment).navigate(R.id.dest_dialog, bundle);
                return;
        }
    }
}
