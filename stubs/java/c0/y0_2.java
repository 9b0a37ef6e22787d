// Stand-in for AppCompat's resource helper under the name the decompiled Kotlin fragments call
// (c0.y0_2.G): hands on to AppCompatResources.getDrawable.
package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class y0_2 {
    private y0_2() {
    }

    public static Drawable G(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
