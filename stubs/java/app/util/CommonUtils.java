package app.util;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Stands in for the missing app.util.CommonUtils (named by the binding classes in app.databinding, not in
 * the first commit): hands each call on to data binding's TextViewBindingAdapter.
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
}
