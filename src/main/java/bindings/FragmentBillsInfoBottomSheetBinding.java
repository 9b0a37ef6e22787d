package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.HeaderBinding;

/**
 * The name BillsInfoBottomSheetFragment gives fragment_bills_info_bottom_sheet's binding;
 * BillsInfoBinding builds it.
 */
public abstract class FragmentBillsInfoBottomSheetBinding extends HeaderBinding {
    public FragmentBillsInfoBottomSheetBinding(Object obj, View view, ImageButton imageButton,
        LinearLayout layoutContainer, TextView textView) {
        super(obj, view, imageButton, layoutContainer, textView);
    }
}
