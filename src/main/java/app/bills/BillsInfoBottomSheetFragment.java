/*
 * Bottom sheet that shows a three-part explanation sentence, with the middle part in bold, and a
 * close button. onCreateDialog attaches BottomSheetShowListener with case 0, so when the dialog
 * appears the sheet opens expanded at near full height. The data-binding object exists only
 * between onCreateView and onDestroyView.
 */
package app.bills;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import bindings.FragmentBillsInfoBottomSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import sg.gov.lanmerel.parking.R;

public final class BillsInfoBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;
    public FragmentBillsInfoBottomSheetBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Case 0 selects the branch in BottomSheetShowListener that casts the fragment to this
        // class.
        dialog.setOnShowListener(new BottomSheetShowListener(this, (BottomSheetDialog) dialog, 0));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentBillsInfoBottomSheetBinding) DataBindingUtil.bind(
                inflater.inflate(R.layout.fragment_bills_info_bottom_sheet, container, false));
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view hierarchy, because the fragment object can outlive
        // its view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CharSequence partOne = getText(R.string.history_bill_your_parking_1);
        CharSequence partTwo = getText(R.string.history_bill_your_parking_2);
        CharSequence partThree = getText(R.string.history_bill_your_parking_3);
        // The three parts are joined with single spaces, so part two starts at partOne.length() +
        // 1.
        String completedSentence = partOne + " " + partTwo + " " + partThree;
        // The bold span runs from partOne.length() up to (but not including) partOne.length() +
        // partTwo.length() + 1. With parts of lengths 4 and 4 it covers characters 4 to 8, which
        // is the joining space plus all of part two.
        SpannableString sentence = new SpannableString(completedSentence);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        sentence.setSpan(new StyleSpan(Typeface.BOLD), partOne.length(), (partTwo.length() + partOne.length() + 1), 33);
        this.binding.textView.setText(sentence);
        // The close button is the sheet's way out, since the show listener turns off dragging.
        binding.imageButton.setOnClickListener(v -> dismiss());
    }

}
