/*
 * Immutable group of notifications under a label, read from and written to JSON by
 * NotificationsGroupJsonAdapter. In JSON the label goes under the key groupLabel, as the @Json
 * annotations on the constructor and copy show. equals and hashCode compare the label and the list
 * element by element in order.
 */
package sg.gov.lanmerel.parking.data;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class NotificationsGroup {
    public final String label;
    /**
     * The list is stored exactly as given, not copied, so changes made through the caller's
     * reference show up here and in hashCode.
     */
    public final List notifications;

    public NotificationsGroup(@Json(name = "groupLabel") String str, @Json(name = "notifications") List<Notification> list) {
        this.label = str;
        this.notifications = list;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the label's hash plus the list's hash. Both must be non-null, which
        // the adapter ensures for parsed groups.
        return this.notifications.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationsGroup(label=");
        sb.append(this.label);
        sb.append(", notifications=");
        sb.append(this.notifications);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Builds a new group from the arguments only; nothing is taken from this instance.
     */
    public final NotificationsGroup copy(@Json(name = "groupLabel") String str, @Json(name = "notifications") List<Notification> list) {
        return new NotificationsGroup(str, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsGroup)) {
            return false;
        }
        NotificationsGroup notificationsGroup = (NotificationsGroup) obj;
        if (!Intrinsics.areEqual(this.label, notificationsGroup.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifications, notificationsGroup.notifications)) {
            return false;
        }
        return true;
    }
}
