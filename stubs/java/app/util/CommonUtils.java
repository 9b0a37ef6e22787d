package app.util;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import formatting.Formatting;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

import kotlin.ResultKt;

/**
 * Stands in for the missing app.util.CommonUtils (named by the binding classes in app.databinding and by
 * some coroutine bodies, not in the first commit): hands each call on to data binding's
 * TextViewBindingAdapter, (throwIfFailed) to Kotlin's ResultKt, (formatPriceString, formatEpochTime) to
 * the app's formatting.Formatting, or (getDayName) to java.time.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Sets the text unless the view already shows the same text. */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Replaces the view's two-way binding watcher: the listener hears of each change of the text. */
    public static void setTextWatcher(TextView view, InverseBindingListener listener) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }

    /** Throws the exception a failed Result carries; does nothing for a value. */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static String formatPriceString(String amount) {
        return Formatting.formatPriceString(amount);
    }

    public static String formatEpochTime(String epochSeconds) {
        return Formatting.formatEpochTime(epochSeconds);
    }

    /** The day's full name in the default locale, such as "Monday". */
    public static String getDayName(DayOfWeek day) {
        return day.getDisplayName(TextStyle.FULL, Locale.getDefault());
    }
}
