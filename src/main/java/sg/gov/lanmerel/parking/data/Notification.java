/*
 * Immutable notification entry: a date and a message kept as text, a read flag, a TransactionType
 * and an optional weblink. The @Json names on the constructor and copy parameters match the keys
 * NotificationJsonAdapter reads and writes. equals, hashCode and toString cover all five fields,
 * and weblink is the only one allowed to be null.
 */
package sg.gov.lanmerel.parking.data;

import model.TransactionType;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Notification {
    public final String date;
    public final boolean isRead;
    public final String message;
    public final TransactionType type;
    public final String weblink;

    /**
     * Only weblink may be null. hashCode dereferences the other object fields, and the adapter
     * rejects nulls for them.
     */
    public Notification(@Json(name = "date") String str, @Json(name = "message") String str2, @Json(name = "isRead") boolean z, @Json(name = "type") TransactionType transactionType, @Json(name = "weblink") String str3) {
        this.date = str;
        this.message = str2;
        this.isRead = z;
        this.type = transactionType;
        this.weblink = str3;
    }

    @Override
    public final int hashCode() {
        // Chains date, message, isRead (as 1 or 0), type and weblink with the multiplier 31. Two
        // notifications that differ only in isRead therefore differ in hash by 31 × 31 = 961,
        // ignoring overflow.
        int combined = (this.date.hashCode() * 31 + this.message.hashCode()) * 31 + (this.isRead ? 1 : 0);
        int hashCode = (this.type.hashCode() + (combined * 31)) * 31;
        String str = this.weblink;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Notification(date=");
        sb.append(this.date);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", isRead=");
        sb.append(this.isRead);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", weblink=");
        return sb.append(this.weblink).append(')').toString();
    }

    /**
     * Builds a new instance from the five arguments alone and takes nothing from this object, so
     * callers must pass every value, including the ones they keep.
     */
    public final Notification copy(@Json(name = "date") String str, @Json(name = "message") String str2, @Json(name = "isRead") boolean z, @Json(name = "type") TransactionType transactionType, @Json(name = "weblink") String str3) {
        return new Notification(str, str2, z, transactionType, str3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) obj;
        if (!Intrinsics.areEqual(this.date, notification.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, notification.message)) {
            return false;
        }
        if (this.isRead != notification.isRead) {
            return false;
        }
        // Enum values are compared by identity, which is enough because each constant exists once.
        if (this.type != notification.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weblink, notification.weblink)) {
            return false;
        }
        return true;
    }
}
