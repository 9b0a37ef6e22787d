/*
 * Holds the dispute screen's views as public final fields for subclasses and callers. The
 * constructor only stores what it is given, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for fragment_view_dispute: the details group and its texts, and a loading bar. It observes
 * no fields. The parameters follow the order DisputeDetailBinding passes them in.
 */
public abstract class DisputeDetailBaseBinding extends ViewDataBinding {
    public final LinearLayout detailsGroup;
    public final ProgressBar progressBar;
    public final TextView closedDateText;
    public final TextView descriptionText;
    public final TextView remarksText;
    public final TextView closedLabel;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView idText;

    /**
     * Eight of the parameters are TextViews in a row, so two swapped arguments still compile and
     * put a value in the wrong text.
     */
    public DisputeDetailBaseBinding(Object _bindingComponent, View _root, LinearLayout detailsGroup,
        ProgressBar progressBar, TextView closedDateText, TextView descriptionText, TextView remarksText,
        TextView closedLabel, TextView dateText, TextView statusText, TextView typeText, TextView idText) {
        // 0 local fields: nothing here is observed, so no onFieldChange slots exist for this base.
        super(_bindingComponent, _root, 0);
        this.detailsGroup = detailsGroup;
        this.progressBar = progressBar;
        this.closedDateText = closedDateText;
        this.descriptionText = descriptionText;
        this.remarksText = remarksText;
        this.closedLabel = closedLabel;
        this.dateText = dateText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.idText = idText;
    }
}
