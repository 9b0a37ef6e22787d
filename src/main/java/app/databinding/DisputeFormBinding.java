/*
 * Holds the views shared by form bindings: three text inputs, each paired with its
 * TextInputLayout, a submit button, a progress bar, a title, and a slot for a DisputeViewModel.
 * Subclasses supply the views, and this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel;

public abstract class DisputeFormBinding extends ViewDataBinding {
    public static final int defaultSortOrder = 0;
    public final MaterialButton submitButton;
    public final TextInputEditText textInputFirst;
    public final TextInputEditText textInputSecond;
    public final TextInputEditText textInputThird;
    public final ProgressBar progressBar;
    public final TextInputLayout layoutFirst;
    public final TextInputLayout layoutSecond;
    public final TextInputLayout layoutThird;
    public final TextView titleText;

    /**
     * The constructor does not set this field, so it stays null until assigned. Unlike the view
     * fields, it is public and non-final.
     */
    public DisputeViewModel viewModel;

    public DisputeFormBinding(Object obj, View view,
                              MaterialButton submitButton,
                              TextInputEditText textInputFirst, TextInputEditText textInputSecond, TextInputEditText textInputThird,
                              ProgressBar progressBar,
                              TextInputLayout layoutFirst, TextInputLayout layoutSecond, TextInputLayout layoutThird,
                              TextView titleText) {
        // The 3 tells ViewDataBinding how many observable local fields subclasses may register,
        // numbered 0 to 2.
        super(obj, view, 3);
        this.submitButton = submitButton;
        this.textInputFirst = textInputFirst;
        this.textInputSecond = textInputSecond;
        this.textInputThird = textInputThird;
        this.progressBar = progressBar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.titleText = titleText;
    }
}
