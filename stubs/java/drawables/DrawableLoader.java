package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stands in for the missing drawables.DrawableLoader (named by the vehicle tab's fragment, not in
 * the first commit): hands the call on to ContextCompat.getDrawable.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The drawable of the resource id, for the context's theme. */
    public static Drawable load(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
