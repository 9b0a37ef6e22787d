package disputes;

import android.os.Bundle;
import android.text.Editable;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.DisputeFormBinding;
import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.history.dispute.ReportDisputeFragment;

/**
 * One class serves the report-dispute form's streams, picked by kind: 0 the dispute filed, 2 an
 * error, 3 whether the contact fields are filled, 4 the loading flag. Kinds 1 and 5 get no value
 * that the form shows.
 */
public final class ReportDisputeObserver implements Observer {
    public final ReportDisputeFragment fragment;
    public final int kind;

    public ReportDisputeObserver(ReportDisputeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        ReportDisputeFragment fragment = this.fragment;
        DisputeFormBinding binding = fragment.binding;
        switch (this.kind) {
            case 0:
                // Once filed, back to the session it was filed for.
                if (Intrinsics.areEqual(obj, Boolean.TRUE)) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            case 2: {
                Bundle bundle = HdbDialogFragment.buildErrorBundle(fragment.getResources(), (AppException) obj);
                NavHostFragment.findNavController(fragment).navigate(R.id.dest_dialog, bundle);
                return;
            }
            case 3: {
                // Submit needs the contact fields and a description that is not blank.
                Editable description = binding.textInputFirst.getText();
                boolean described = description != null && description.toString().trim().length() > 0;
                binding.submitButton.setEnabled(Intrinsics.areEqual(obj, Boolean.TRUE) && described);
                return;
            }
            case 4: {
                boolean loading = Intrinsics.areEqual(obj, Boolean.TRUE);
                // 0 is VISIBLE and 8 is GONE.
                binding.progressBar.setVisibility(loading ? 0 : 8);
                return;
            }
            default:
                return;
        }
    }
}
