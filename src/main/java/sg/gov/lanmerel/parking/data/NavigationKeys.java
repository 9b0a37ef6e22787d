package sg.gov.lanmerel.parking.data;

import android.os.Parcel;
import android.os.Parcelable;

import lorrirex.SwitchParcelCreator;

/**
 * Screen that MainActivity or ProfileActivity opens first, passed as the "fragment" argument.
 */
public enum NavigationKeys implements Parcelable {
    HISTORY,
    BILLS_FRAGMENT,
    MANAGE_VEHICLES_LIST_FRAGMENT,
    MANAGE_PAYMENTS_FRAGMENT,
    VEHICLES_REVIEW;

    public static final Parcelable.Creator<NavigationKeys> CREATOR = new SwitchParcelCreator(11);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the constant name is written; SwitchParcelCreator reads it back with valueOf.
        dest.writeString(name());
    }
}
