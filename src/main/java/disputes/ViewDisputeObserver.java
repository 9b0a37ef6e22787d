package disputes;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Dispute;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.history.dispute.ViewDisputeFragment;

/**
 * One class serves the dispute screen's streams, picked by kind: 0 the loading flag, 1 an error,
 * any other value the dispute loaded.
 */
public final class ViewDisputeObserver implements Observer {
    public final ViewDisputeFragment fragment;
    public final int kind;

    public ViewDisputeObserver(ViewDisputeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewDisputeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // 0 is VISIBLE and 8 is GONE.
                fragment.binding.progressBar.setVisibility(Intrinsics.areEqual(obj, Boolean.TRUE) ? 0 : 8);
                return;
            case 1: {
                Bundle bundle = HdbDialogFragment.buildErrorBundle(fragment.getResources(), (AppException) obj);
                NavHostFragment.findNavController(fragment).navigate(R.id.dest_dialog, bundle);
                return;
            }
            default:
                fragment.showDispute((Dispute) obj);
        }
    }
}
