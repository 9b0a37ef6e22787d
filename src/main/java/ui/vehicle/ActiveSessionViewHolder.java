/*
 * Holds the views of one active-session row, looked up by id once when the holder is created so
 * the adapter can fill them on every bind without searching the layout. The casts require
 * item_active_session to contain these ids with these widget types.
 */
package ui.vehicle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.R;

public final class ActiveSessionViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton rateButton;
    public final Button seasonButton;
    public final TextView bodyText;

    public final TextView subtextView;

    public ActiveSessionViewHolder(View view) {
        super(view);
        this.bodyText = (TextView) view.findViewById(R.id.textview_vehicle_body);
        this.subtextView = (TextView) view.findViewById(R.id.textview_subtext_spannable);
        this.rateButton = (MaterialButton) view.findViewById(R.id.button_parking_rate);
        this.seasonButton = (Button) view.findViewById(R.id.button_season_parking);
    }

}
