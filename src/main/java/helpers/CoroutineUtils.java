package helpers;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import dagger.hilt.internal.Preconditions;

/**
 * Helpers the vehicle tab's files share: the Hilt fragment's state check and the bold part of the
 * active-session texts.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    /**
     * The text with its characters from start to end in bold.
     */
    public static SpannableString spanRange(String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
        return spannable;
    }
}
