package app.parking.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.bills.BottomSheetShowListener;

import bottomsheet.BaseBottomSheetDialogFragment;
import bottomsheet.BottomSheetDialog;

import sg.gov.lanmerel.parking.R;

/**
 * Static bottom sheet with a close button; it keeps no binding, so nothing is released on view
 * destruction.
 */
public final class WhereCanUseFragment extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_DIALOG_STYLE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The show listener receives both this fragment and the dialog.
        dialog.setOnShowListener(new BottomSheetShowListener(this, dialog, 4));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs in onCreate, before onCreateDialog builds the dialog.
        setupBottomSheet();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_where_can_use, viewGroup, false);
        ((ImageButton) inflate.findViewById(R.id.action_close)).setOnClickListener(new com.amplifyframework.devmenu.a_2(26, this));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
