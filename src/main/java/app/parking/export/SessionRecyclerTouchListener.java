/*
 * Finds the row under a touch point for the selection library, returning its details, or null when
 * the point falls outside every row.
 */
package app.parking.export;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public final class SessionRecyclerTouchListener
  extends ItemDetailsLookup<String>
{
  public final RecyclerView recyclerView;
  
  public SessionRecyclerTouchListener(RecyclerView recyclerView)
  {
    this.recyclerView = recyclerView;
  }
  
  @Override
  public SessionItemDetails getItemDetails(MotionEvent paramMotionEvent)
  {
    View child = this.recyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
    if (null != child) {
      // The cast needs every child in this RecyclerView to be a SessionViewHolder, which holds
      // while SessionListAdapter is its adapter.
      return new SessionItemDetails((SessionViewHolder)this.recyclerView.getChildViewHolder(child));
    }
    return null;
  }
}
