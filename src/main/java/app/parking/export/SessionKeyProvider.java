/*
 * Maps between adapter positions and selection keys using the adapter's current snapshot, where a
 * key is a session's ended string. Because the key scope is SCOPE_MAPPED, lookups cover every item
 * in the snapshot, not only the rows currently laid out.
 */
package app.parking.export;

import androidx.recyclerview.selection.ItemKeyProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sg.gov.lanmerel.parking.data.ParkingSession;

public final class SessionKeyProvider
  extends ItemKeyProvider<String>
{
  public final SessionListAdapter adapter;
  
  public SessionKeyProvider(SessionListAdapter paramSessionListAdapter)
  {
    super(ItemKeyProvider.SCOPE_MAPPED);
    this.adapter = paramSessionListAdapter;
  }

  @Override
  public String getKey(int paramInt)
  {
    return ((ParkingSession)this.adapter.snapshot().getItems().get(paramInt)).ended;
  }

  @Override
  public int getPosition(String paramObject)
  {
    String key = (String)paramObject;
    int i = 0;
    // Scans the snapshot from the start, so when ended values repeat, the first match wins. It
    // returns -1, the value of RecyclerView.NO_POSITION, when no session has that key.
    for (ParkingSession session : (List<ParkingSession>)this.adapter.snapshot().getItems())
    {
      if (Intrinsics.areEqual(session.ended, key)) {
        return i;
      }
      i++;
    }
    return -1;
  }
}
