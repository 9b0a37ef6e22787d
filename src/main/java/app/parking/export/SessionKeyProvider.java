package app.parking.export;

import common.CommonUtils;

import java.util.List;

import selection.KeyProvider;

import sg.gov.lanmerel.parking.data.ParkingSession;

/**
 * Maps selection keys, which are a session's ended value, to and from positions in the adapter's
 * current snapshot.
 */
public final class SessionKeyProvider
  extends KeyProvider
{
  public final SessionListAdapter adapter;
  
  public SessionKeyProvider(SessionListAdapter paramSessionListAdapter)
  {
    this.adapter = paramSessionListAdapter;
  }

  @Override
  public String getKeyAtPosition(int paramInt)
  {
    return ((ParkingSession)this.adapter.differ.presenter.snapshot().items.get(paramInt)).ended;
  }

  @Override
  public int getPositionForKey(Object paramObject)
  {
    String key = (String)paramObject;
    int i = 0;
    // Linear scan: with duplicate keys the first position wins. A key absent from the snapshot
    // gives -1.
    for (ParkingSession session : (List<ParkingSession>)this.adapter.differ.presenter.snapshot().items)
    {
      if (CommonUtils.areEqual(session.ended, key)) {
        return i;
      }
      i++;
    }
    return -1;
  }
}
