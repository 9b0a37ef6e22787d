/*
 * Show listener shared by several bottom sheet fragments and chosen by caseIndex. Case 0 is
 * BillsInfoBottomSheetFragment, 1 is VehicleListFragment, 2 is HomeInfoFragment, 3 is
 * ParkingRatesFragment, and any other value is WhereCanUseFragment. Every branch does the same
 * work when the dialog appears. It measures the status bar and sets the sheet's height to the
 * display height minus that bar. It then sets the peek height to zero, expands the sheet and turns
 * off dragging. The branches differ only in the cast and the constant they read.
 */
package app.bills;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.parking.ui.HomeInfoFragment;
import app.parking.ui.ParkingRatesFragment;
import app.parking.ui.WhereCanUseFragment;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the branch. The fragment passed in must be the type that branch casts to, or the cast
     * throws ClassCastException when the dialog is shown.
     */
    public final int caseIndex;
    public final BottomSheetDialogFragment fragment;
    /**
     * The dialog whose design_bottom_sheet view is resized and expanded.
     */
    public final Dialog dialog;

    // Stretches the bottom sheet to the screen height minus the status bar and expands it
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int caseIndex = this.caseIndex;
        Dialog dialog = this.dialog;
        BottomSheetDialogFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0: {
                // Index 0 requires a BillsInfoBottomSheetFragment.
                Fragment host = (BillsInfoBottomSheetFragment) fragment;
                int requestCode = BillsInfoBottomSheetFragment.REQUEST_CODE;
                Activity activity = host.getActivity();
                int statusBarHeight;
                // With no activity or no window the status bar height stays 0, and the sheet takes
                // the full display height.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        Resources resources = host.getResources();
                        // Looks up the platform's status_bar_height dimension by name, where a
                        // result of 0 means no such resource exists.
                        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            // For example, a 72 px status bar on a 2400 px display leaves a sheet
                            // 2328 px tall.
                            statusBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            Rect rect = new Rect();
                            // If the resource is missing, the top edge of the window's visible
                            // display frame is used as the status bar height instead.
                            window.getDecorView().getWindowVisibleDisplayFrame(rect);
                            statusBarHeight = rect.top;
                        }
                    } else {
                        statusBarHeight = 0;
                    }
                } else {
                    statusBarHeight = 0;
                }
                // design_bottom_sheet is the Material container that BottomSheetDialog wraps the
                // fragment's content in.
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                // Resources.getSystem() gives the whole display's metrics, not the window's, so
                // the height is display height minus status bar.
                view.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels
                        - statusBarHeight;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                // A peek height of zero together with the expanded state means the sheet never
                // sits partly open.
                behavior.setPeekHeight(0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With dragging off the user cannot swipe the sheet closed, so the fragment must
                // offer its own way to dismiss it.
                behavior.setDraggable(false);
                return;
            }
            case 1: {
                // Index 1 requires a VehicleListFragment, and the rest of the steps match case 0.
                Fragment host = (VehicleListFragment) fragment;
                int requestCode = VehicleListFragment.INITIAL_STATE;
                Activity activity = host.getActivity();
                int statusBarHeight;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        Resources resources = host.getResources();
                        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            Rect rect = new Rect();
                            window.getDecorView().getWindowVisibleDisplayFrame(rect);
                            statusBarHeight = rect.top;
                        }
                    } else {
                        statusBarHeight = 0;
                    }
                } else {
                    statusBarHeight = 0;
                }
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                view.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels
                        - statusBarHeight;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setPeekHeight(0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
                return;
            }
            case 2: {
                // Index 2 requires a HomeInfoFragment, and the sizing and expansion steps match
                // case 0.
                Fragment host = (HomeInfoFragment) fragment;
                int requestCode = HomeInfoFragment.DEFAULT_DIALOG_STYLE;
                Activity activity = host.getActivity();
                int statusBarHeight;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        Resources resources = host.getResources();
                        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            Rect rect = new Rect();
                            window.getDecorView().getWindowVisibleDisplayFrame(rect);
                            statusBarHeight = rect.top;
                        }
                    } else {
                        statusBarHeight = 0;
                    }
                } else {
                    statusBarHeight = 0;
                }
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                view.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels
                        - statusBarHeight;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setPeekHeight(0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
                return;
            }
            case 3: {
                // Index 3 requires a ParkingRatesFragment, and it is resized and expanded in the
                // same way.
                Fragment host = (ParkingRatesFragment) fragment;
                int requestCode = ParkingRatesFragment.DEFAULT_DAY_POSITION;
                Activity activity = host.getActivity();
                int statusBarHeight;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        Resources resources = host.getResources();
                        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            Rect rect = new Rect();
                            window.getDecorView().getWindowVisibleDisplayFrame(rect);
                            statusBarHeight = rect.top;
                        }
                    } else {
                        statusBarHeight = 0;
                    }
                } else {
                    statusBarHeight = 0;
                }
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                view.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels
                        - statusBarHeight;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setPeekHeight(0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
                return;
            }
            default: {
                // Any index other than 0 to 3 falls through to here and requires a
                // WhereCanUseFragment.
                Fragment host = (WhereCanUseFragment) fragment;
                int requestCode = WhereCanUseFragment.DEFAULT_DIALOG_STYLE;
                Activity activity = host.getActivity();
                int statusBarHeight;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        Resources resources = host.getResources();
                        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier > 0) {
                            statusBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            Rect rect = new Rect();
                            window.getDecorView().getWindowVisibleDisplayFrame(rect);
                            statusBarHeight = rect.top;
                        }
                    } else {
                        statusBarHeight = 0;
                    }
                } else {
                    statusBarHeight = 0;
                }
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                view.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels
                        - statusBarHeight;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setPeekHeight(0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
                return;
            }
        }
    }

    /**
     * Only stores its arguments; all the measuring waits until onShow, when the dialog is
     * displayed.
     */
    public BottomSheetShowListener(BottomSheetDialogFragment fragment, BottomSheetDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
