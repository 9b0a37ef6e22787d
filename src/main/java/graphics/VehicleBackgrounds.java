package graphics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import sg.gov.lanmerel.parking.R;

/**
 * Backgrounds of the vehicle logos in lists, taken in turn by row position.
 */
public final class VehicleBackgrounds {
    private static final int[] BACKGROUNDS = {
            R.drawable.background_pale_blue_rounded,
            R.drawable.background_soft_lime_rounded,
            R.drawable.background_pale_amber_rounded,
            R.drawable.background_red_light_rounded,
    };

    private VehicleBackgrounds() {
    }

    public static Drawable forPosition(Resources resources, int position) {
        return resources.getDrawable(BACKGROUNDS[position % BACKGROUNDS.length], null);
    }
}
