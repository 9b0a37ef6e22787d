package payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.vehicles.ItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.PaymentMethod;

/**
 * The saved payment cards: brand, last four digits and expiry. A tap on a row goes to listener.
 */
public final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.CardViewHolder> {

    public final Context context;

    /**
     * The fragment's own list; it tells the adapter when the list changes.
     */
    public final List paymentMethods;

    public final MutableLiveData<Boolean> isLoading;

    public Function1<Integer, Unit> listener;

    public PaymentAdapter(Context context, List paymentMethods, MutableLiveData<Boolean> isLoading) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.isLoading = isLoading;
        this.listener = position -> Unit.INSTANCE;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        PaymentMethod card = (PaymentMethod) this.paymentMethods.get(position);
        holder.numberText.setText(this.context.getString(R.string.payment_card_number, card.brand, card.cardNumber));
        holder.expiryText.setText(this.context.getString(R.string.payment_card_expiry, card.expMonth, card.expYear));
        // Kind 1 routes the click to this adapter's listener.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return this.paymentMethods.size();
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView expiryText;

        public CardViewHolder(View view) {
            super(view);
            this.numberText = view.findViewById(R.id.text_card_number);
            this.expiryText = view.findViewById(R.id.text_card_expiry);
        }
    }
}
