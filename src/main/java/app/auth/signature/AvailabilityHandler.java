/*
 * Posts work to a Handler on the creating thread's looper, or on the main looper when that thread
 * has none. Message code 1 passes c_2.a and the application context through apiAvailability.b. For
 * results 1, 2, 3 or 9 it hands a PendingIntent built from apiAvailability.a to apiAvailability.d,
 * and any other code is only logged.
 */
package app.auth.signature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.auth.signature.b_2;
import app.auth.signature.c_2;
import app.auth.signature.e_2;

public final class AvailabilityHandler extends a7.c_2 {
    public final b_2 apiAvailability;
    public final Context context;

    public AvailabilityHandler(b_2 availability, Context context) {
        super((Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper()));

        this.apiAvailability = availability;
        // Keeps the application context so the handler does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if(what != 1) {
            StringBuilder builder = new StringBuilder(50);
            builder.append("Don\'t know how to handle this message: ");
            builder.append(what);
            Log.w("GoogleApiAvailability", builder.toString());
        }
        else {
            int status = c_2.a;
            b_2 availability = this.apiAvailability;
            Context appContext = this.context;
            status = availability.b(appContext, status);
            AtomicBoolean flag = e_2.a;
            if(status == 1 || status == 2 || status == 3 || status == 9 ? true : false) {
                Intent intent = availability.a(appContext, status, "n");
                // A null intent yields a null PendingIntent, which is still passed on to d.
                PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(appContext, 0, intent, 134217728);
                availability.d(appContext, status, pendingIntent);
            }
        }
    }
}
