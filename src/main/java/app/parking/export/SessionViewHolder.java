/*
 * Holds the views of one selectable session row, looked up once at creation, together with the
 * session currently bound. SessionListAdapter sets or clears that session, and SessionItemDetails
 * reads it to get the selection key.
 */
package app.parking.export;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingSession;

public final class SessionViewHolder
  extends RecyclerView.ViewHolder
{
  /**
   * Stays null for placeholder rows, and for rows bound before the selection tracker existed.
   */
  public ParkingSession session;
  public final TextView timestampView;
  public final TextView priceView;
  public final TextView infoView;
  public final CheckBox checkBox;
  
  public SessionViewHolder(View paramView)
  {
    super(paramView);
    this.timestampView = ((TextView)paramView.findViewById(R.id.textview_timestamp));
    this.priceView = ((TextView)paramView.findViewById(R.id.textview_price));
    this.infoView = ((TextView)paramView.findViewById(R.id.textview_info));
    this.checkBox = ((CheckBox)paramView.findViewById(R.id.checkbox_item_selected));
  }
}
