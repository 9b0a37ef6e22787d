/*
 * Shows the fragment_where_can_use layout in a bottom sheet with no data binding; its action_close
 * button dismisses the sheet, and onCreateDialog installs a BottomSheetShowListener with the code
 * 4.
 */
package app.parking.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.bills.BottomSheetShowListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import sg.gov.lanmerel.parking.R;

public final class WhereCanUseFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_DIALOG_STYLE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(this, dialog, 4));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view itself; the
        // view is not kept in a field, so onDestroyView has nothing to release.
        View inflate = layoutInflater.inflate(R.layout.fragment_where_can_use, viewGroup, false);
        ((ImageButton) inflate.findViewById(R.id.action_close)).setOnClickListener(v -> dismiss());
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Only delegates; all wiring happens in onCreateView.
        super.onViewCreated(view, bundle);
    }
}
