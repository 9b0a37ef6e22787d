package app.parking.export;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uisupport.SelectionLookup;

public final class SessionRecyclerTouchListener
  extends SelectionLookup
{
  public final RecyclerView recyclerView;
  
  public SessionRecyclerTouchListener(RecyclerView recyclerView)
  {
    this.recyclerView = recyclerView;
  }
  
  @Override
  public SessionItemDetails findItemDetails(MotionEvent paramMotionEvent)
  {
    // Null when the touch lands outside every row. Every child is assumed to be a
    // SessionViewHolder.
    View child = this.recyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
    if (null != child) {
      return new SessionItemDetails((SessionViewHolder)this.recyclerView.getChildViewHolder(child));
    }
    return null;
  }
}
