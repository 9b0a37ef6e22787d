/*
 * Describes a touched row for the selection library. Its position is the holder's current binding
 * position, and its selection key is the bound session's ended string, or null when the holder has
 * no session bound. Two instances are equal when both the key and the position match.
 */
package app.parking.export;

import androidx.recyclerview.selection.ItemDetailsLookup;

import sg.gov.lanmerel.parking.data.ParkingSession;

public final class SessionItemDetails
  extends ItemDetailsLookup.ItemDetails<String>
{
  public final SessionViewHolder viewHolder;
  
  public SessionItemDetails(SessionViewHolder viewHolder)
  {
    this.viewHolder = viewHolder;
  }
  
  public boolean equals(Object paramObject)
  {
    return sameAs(paramObject);
  }
  
  public int getPageBucket()
  {
    // An unsigned shift by 8 groups positions into buckets of 256, so position 300 gives 1.
    // NO_POSITION (-1) gives 16777215 rather than a negative value.
    return getPosition() >>> 8;
  }
  
  @Override
  public int getPosition()
  {
    return this.viewHolder.getBindingAdapterPosition();
  }
  
  @Override
  public String getSelectionKey()
  {
    return getSessionId();
  }

  public String getSessionId()
  {
    ParkingSession session = this.viewHolder.session;
    if (session != null) {
      return session.ended;
    }
    return null;
  }
  
  public int hashCode()
  {
    // The hash depends only on the position, which equal instances must share, so it stays
    // consistent with equals.
    return getPageBucket();
  }
  
  public boolean sameAs(Object object)
  {
    boolean isSame = false;
    if ((object instanceof SessionItemDetails))
    {
      SessionItemDetails other = (SessionItemDetails)object;
      String aId = getSessionId();
      // Two null ids count as the same, so two rows with no session bound at the same position are
      // equal.
      boolean isSameId = (aId == null) ? (other.getSessionId() == null) : aId.equals(other.getSessionId());
      if ((isSameId) && (getPosition() == other.getPosition())) {
        isSame = true;
      }
      return isSame;
    }
    return false;
  }
}
