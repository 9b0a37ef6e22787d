/*
 * Keeps the session detail screen's rows and texts as public final fields, set once from the
 * constructor's arguments. The 0 given to ViewDataBinding means no local fields are observed, so
 * nothing here tracks changes or redraws these views on its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base for fragment_parking_session_detail: the session's rows and texts. It observes no fields.
 * The parameters follow the order ParkingSessionBindingImpl passes them in.
 */
public abstract class ParkingSessionBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final LinearLayout locationRow;
    public final LinearProgressIndicator loadingView;
    public final TextView paymentMethodText;
    /**
     * billSection and refundContainer are LinearLayouts, so each can be shown or hidden as one
     * group.
     */
    public final LinearLayout billSection;
    public final TextView statusText;
    public final LinearLayout refundContainer;
    public final TextView billIdText;
    public final TextView amountText;
    public final TextView durationText;
    public final TextView endedDateText;
    public final TextView endedTimeText;
    public final TextView finalCostText;
    public final TextView locationText;
    public final TextView methodText;
    /**
     * declinedRow and seasonRow are TextViews, unlike locationRow, which is a LinearLayout.
     */
    public final TextView declinedRow;
    public final TextView vehicleText;
    public final TextView billIdAgainText;
    public final TextView refundDateText;
    public final TextView seasonRow;
    public final TextView sessionIdText;
    public final TextView startedDateText;
    public final TextView startedTimeText;
    public final TextView amountDetailText;

    /**
     * Twenty-four views follow the root, in the order the subclass passes them. Many neighbours
     * are TextViews (e.g. endedDateText, endedTimeText, finalCostText), so a swapped argument
     * still compiles and shows a value in the wrong place.
     */
    public ParkingSessionBinding(Object _bindingComponent, View _root, LinearLayout container,
        LinearLayout locationRow, LinearProgressIndicator loadingView, TextView paymentMethodText,
        LinearLayout billSection, TextView statusText, LinearLayout refundContainer, TextView billIdText,
        TextView amountText, TextView durationText, TextView endedDateText, TextView endedTimeText,
        TextView finalCostText, TextView locationText, TextView methodText, TextView declinedRow,
        TextView vehicleText, TextView billIdAgainText, TextView refundDateText, TextView seasonRow,
        TextView sessionIdText, TextView startedDateText, TextView startedTimeText,
        TextView amountDetailText) {
        // 0 local fields, and the final fields are never reassigned after this constructor.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.locationRow = locationRow;
        this.loadingView = loadingView;
        this.paymentMethodText = paymentMethodText;
        this.billSection = billSection;
        this.statusText = statusText;
        this.refundContainer = refundContainer;
        this.billIdText = billIdText;
        this.amountText = amountText;
        this.durationText = durationText;
        this.endedDateText = endedDateText;
        this.endedTimeText = endedTimeText;
        this.finalCostText = finalCostText;
        this.locationText = locationText;
        this.methodText = methodText;
        this.declinedRow = declinedRow;
        this.vehicleText = vehicleText;
        this.billIdAgainText = billIdAgainText;
        this.refundDateText = refundDateText;
        this.seasonRow = seasonRow;
        this.sessionIdText = sessionIdText;
        this.startedDateText = startedDateText;
        this.startedTimeText = startedTimeText;
        this.amountDetailText = amountDetailText;
    }
}
