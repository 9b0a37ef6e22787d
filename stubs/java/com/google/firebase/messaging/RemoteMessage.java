package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashMap;
import java.util.Map;

import lorrirex.SwitchParcelCreator;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (there is no push service here): an
 * incoming push message that holds its payload in a Bundle. It parcels the Bundle as field 2,
 * which lorrirex.SwitchParcelCreator (case 7) reads back.
 */
public final class RemoteMessage extends AbstractSafeParcelable {
    public static final Creator<RemoteMessage> CREATOR = new SwitchParcelCreator(7);

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /**
     * The message's data payload: every String entry of the Bundle but the sender's ("from",
     * "message_type", "collapse_key" and the "google." and "gcm." keys).
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
