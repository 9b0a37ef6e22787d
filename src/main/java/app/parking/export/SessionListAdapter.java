/*
 * Pages parking sessions into selectable rows, using SessionDiffCallback to tell which items
 * changed between pages. Each row shows the session time, the price, an optional address and a
 * checkbox. The checkbox state comes from selectionTracker, keyed by the session's ended string,
 * which is the same key SessionKeyProvider hands out.
 */
package app.parking.export;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.history.SessionDiffCallback;

import formatting.Formatting;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.Location;
import sg.gov.lanmerel.parking.data.ParkingSession;

public final class SessionListAdapter
  extends PagingDataAdapter<ParkingSession, RecyclerView.ViewHolder>
{
  /**
   * Null until assigned from outside after construction, because the tracker itself is built from
   * this adapter.
   */
  public SelectionTracker<String> selectionTracker;
  
  public SessionListAdapter()
  {
    super(new SessionDiffCallback());
  }
  
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    SessionViewHolder sessionViewHolder = (SessionViewHolder)paramViewHolder;
    ParkingSession item = getItem(paramInt);
    String key;
    if (item != null) {
      key = item.ended;
    } else {
      key = null;
    }
    ParkingSession session = getItem(paramInt);
    // Rows with a null item are cleared; every row before selectionTracker is set is left unbound.
    if (session != null)
    {
      SelectionTracker<String> tracker = this.selectionTracker;
      if (tracker != null)
      {
        // A row's checked state is read again on each bind, so after the selection changes the
        // affected rows must be rebound for their checkboxes to update.
        boolean bool = tracker.isSelected(key);
        // Storing the session on the holder lets SessionItemDetails read the selection key when
        // the row is touched.
        sessionViewHolder.session = session;
        sessionViewHolder.timestampView.setText(app.history.SessionListAdapter.formatSessionTime(session));
        String price = Formatting.formatPriceString(session.bill.amount);
        sessionViewHolder.priceView.setText(price);
        sessionViewHolder.checkBox.setChecked(bool);
        TextView infoView = sessionViewHolder.infoView;
        Location location = session.location;
        // Rows are recycled, so visibility is set in both branches; otherwise an address from an
        // earlier session could show through.
        if (location == null)
        {
          infoView.setVisibility(8);
        }
        else
        {
          infoView.setText(location.formatAddress());
          infoView.setVisibility(0);
        }
      }
    }
    else
    {
      // Clearing the session makes the row's selection key null, so a placeholder row never
      // reports an old session's key.
      sessionViewHolder.session = null;
      sessionViewHolder.timestampView.setText("");
      sessionViewHolder.priceView.setText("");
      sessionViewHolder.checkBox.setChecked(false);
      sessionViewHolder.infoView.setVisibility(8);
    }
  }
  
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    // attachToRoot is false because RecyclerView adds the row view itself.
    return new SessionViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_parking_session_selection, paramViewGroup, false));
  }
}
