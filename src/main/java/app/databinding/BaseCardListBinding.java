/*
 * Base binding for a card-list layout holding an add-card row, a warning-message include, a
 * payment LinearLayout, a RecyclerView and a ProgressBar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The 1 passed up matches the single local field id, 0, that PaymentCardsBinding's onFieldChange() uses for
 * the warning message include.
 */
abstract public class BaseCardListBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout addCardLayout;
    public final WarningMessageBaseBinding warningMessage;
    public final LinearLayout paymentLayout;
    public final RecyclerView cardList;
    public final ProgressBar progressBar;

    public BaseCardListBinding(final Object bindingComponent, final View root, final LinearLayout addCardLayout, final WarningMessageBaseBinding warningMessage, final LinearLayout paymentLayout, final RecyclerView cardList, final ProgressBar progressBar) {
        // Views are stored exactly as the subclass passes them; PaymentCardsBinding takes them
        // from mapped slots 3, 2, 1, 6 and 7.
        super(bindingComponent, root, 1);
        this.addCardLayout = addCardLayout;
        this.warningMessage = warningMessage;
        this.paymentLayout = paymentLayout;
        this.cardList = cardList;
        this.progressBar = progressBar;
    }
}
