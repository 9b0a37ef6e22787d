/*
 * Holds the views of one day's rate block: a weekday heading, charging and daily-maximum texts, a
 * not-available text and a list. It observes no child objects, so subclasses only fill these
 * references from their mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DayRateBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final TextView chargingText;

    public final TextView dayOfWeekText;

    public final TextView maxChargeDayText;

    public final RecyclerView recyclerView;

    public final TextView rateNotAvailableText;

    public DayRateBaseBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView, TextView dayOfWeekText, TextView chargingText
        , TextView maxChargeDayText, TextView rateNotAvailableText
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.dayOfWeekText = dayOfWeekText;
        this.chargingText = chargingText;
        this.maxChargeDayText = maxChargeDayText;
        this.rateNotAvailableText = rateNotAvailableText;
    }

}
