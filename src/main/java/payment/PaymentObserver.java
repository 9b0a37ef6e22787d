package payment;

import com.google.android.material.snackbar.Snackbar;
import extensions.AuthFieldExtensionsKt;
import model.PaymentAction;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.error.AppException;
import app.error.ConnectionError;
import app.error.ValidationException;

import extensions.FragmentExtensionsKt;

import java.util.List;

import model.PaymentMethodStatus;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.profile.payment.PaymentMethodFragment;

/**
 * One observer for the payment screen's streams, chosen by kind: 0 add-card row shown, 1 card
 * status, 2 card list, 3 loading, 4 notice shown, 5 and other kinds errors.
 */
public final class PaymentObserver implements Observer {
    public final PaymentMethodFragment fragment;
    public final int kind;

    /** Set for the observer of the card added, whose message is shown on this view. */
    public final View view;

    public PaymentObserver(PaymentMethodFragment fragment, int kind) {
        this(null, fragment, kind);
    }

    public PaymentObserver(View view, PaymentMethodFragment fragment, int kind) {
        this.view = view;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        PaymentMethodFragment fragment = this.fragment;
        if (fragment.binding == null) {
            return;
        }
        if (view != null) {
            // A card the server accepted is announced once.
            if (value == PaymentAction.ADD) {
                Snackbar snackBar = Snackbar.make(view, R.string.payment_method_added, Snackbar.LENGTH_SHORT);
                AuthFieldExtensionsKt.applySnackbarStyle(snackBar, fragment.requireContext());
                snackBar.show();
            }
            return;
        }
        switch (this.kind) {
            case 0:
                fragment.binding.addCardLayout.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            case 1: {
                // The notice names what is wrong with the card on file.
                PaymentMethodStatus status = (PaymentMethodStatus) value;
                if (status == null) {
                    return;
                }
                int message;
                switch (status) {
                    case PAYMENT_METHOD_EXPIRING:
                        message = R.string.alert_card_is_expiring;
                        break;
                    case NO_PAYMENT_METHODS:
                        message = R.string.alert_add_payment;
                        break;
                    default:
                        message = R.string.alert_card_expired;
                        break;
                }
                fragment.binding.warningMessage.titleText.setText(fragment.getString(message));
                return;
            }
            case 2: {
                List cards = (List) value;
                fragment.getPaymentMethods().clear();
                fragment.getPaymentMethods().addAll(cards);
                RecyclerView.Adapter adapter = fragment.binding.cardList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3:
                fragment.binding.progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            case 4:
                fragment.binding.warningMessage.contentLayout.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            default: {
                // Connection errors get the shared message, validation errors nothing, any other
                // error the generic dialog.
                if (!(value instanceof AppException)) {
                    return;
                }
                AppException error = (AppException) value;
                if (error instanceof ConnectionError) {
                    FragmentExtensionsKt.handleConnectionError(fragment);
                } else if (!(error instanceof ValidationException)) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.dest_dialog,
                            HdbDialogFragment.buildErrorBundle(fragment.getResources(), error));
                }
            }
        }
    }
}
