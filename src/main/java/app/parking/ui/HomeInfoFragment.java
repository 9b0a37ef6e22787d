/*
 * Shows the fragment_home_info layout in a bottom sheet whose only wired control is an image
 * button that dismisses it. onCreateDialog installs a BottomSheetShowListener before the dialog is
 * shown, and the view binding is held only from onCreateView until onDestroyView.
 */
package app.parking.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageButtonBinding;
import app.bills.BottomSheetShowListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import sg.gov.lanmerel.parking.R;

public final class HomeInfoFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_DIALOG_STYLE = 0;
    public ImageButtonBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The listener gets this fragment, the dialog and the code 2; the other sheets here pass 3
        // and 4.
        dialog.setOnShowListener(new BottomSheetShowListener(this, dialog, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        this.binding = (ImageButtonBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_home_info, viewGroup, false));
        this.binding.setLifecycleOwner(this);
        ImageButtonBinding imageButtonBinding = this.binding;
        imageButtonBinding.imageButton.setOnClickListener(v -> dismiss());
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view; binding stays null until the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
