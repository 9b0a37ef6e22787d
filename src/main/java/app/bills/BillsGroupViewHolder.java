/*
 * Holds one date group's card, meaning its header date text and the linear layout the adapter
 * fills with bill rows. It also carries the context used to inflate those rows and the callback
 * that BillSummaryClickListener invokes with a tapped session's id.
 */
package app.bills;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import sg.gov.lanmerel.parking.R;

public final class BillsGroupViewHolder extends RecyclerView.ViewHolder {
    public final Function1 callback;
    public final Context context;

    public final TextView dateView;
    public final LinearLayout billsLayout;

    public BillsGroupViewHolder(View itemView, Context context, Function1 callback) {
        super(itemView);
        this.context = context;
        this.callback = callback;

        dateView = itemView.findViewById(R.id.textview_header_date);
        billsLayout = itemView.findViewById(R.id.layout_bills);
    }
}
