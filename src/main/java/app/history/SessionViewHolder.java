/*
 * Row holder that looks up the five text views of a session row once and forwards taps on the
 * whole row to the listener along with the bound session.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingSession;

public final class SessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Function1<ParkingSession, Unit> listener;
    public final TextView shopperlinkView;
    /**
     * Mutable and set by the adapter on each bind; it stays null until the first bind with a
     * loaded item.
     */
    public ParkingSession session;
    public final TextView timestampView;
    public final TextView priceView;
    public final TextView infoView;
    public final TextView freeParkingView;

    public SessionViewHolder(View view, Function1<ParkingSession, Unit> listener) {
        super(view);
        this.listener = listener;
        timestampView = (TextView) view.findViewById(R.id.textview_timestamp);
        priceView = (TextView) view.findViewById(R.id.textview_price);
        infoView = (TextView) view.findViewById(R.id.textview_info);
        freeParkingView = (TextView) view.findViewById(R.id.textview_free_parking);
        shopperlinkView = (TextView) view.findViewById(R.id.textview_shopperlink);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Passes the last bound session, which is null if this row was never bound to a loaded
        // item.
        listener.invoke(session);
    }
}
