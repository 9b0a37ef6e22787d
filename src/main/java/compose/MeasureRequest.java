/*
 * Immutable bundle of inputs for one measure pass: sizes, constraints, direction flags, spacing,
 * padding, density, font scale, the animator and a packed offset.
 */
package compose;

import align.DensityInfo;
import align.FontScaleInfo;

import app.ui2.MeasureConstraints;

public final class MeasureRequest {
    public final int padding;

    public final int width;

    public final int height;

    public final PlacementAnimator alignment;

    public final long offset;

    public final MeasureConstraints constraints;

    public final boolean vertical;

    public final DensityInfo density;

    public final boolean reverse;

    public final int spacing;

    public final FontScaleInfo fontScale;

    /**
     * Arguments map by position, not by name: lo and lo1 set width and height, vertical sets
     * reverse, parent sets vertical, reverse sets spacing, onStateChange sets padding,
     * onValueChange sets alignment, and newState sets offset.
     */
    public MeasureRequest(int lo, int lo1, MeasureConstraints constraints, boolean vertical,
                          DensityInfo starFactory, FontScaleInfo constraintSet, boolean parent,
                          int reverse, int onStateChange , PlacementAnimator onValueChange, long newState) {
        this.width = lo;
        this.height = lo1;
        this.constraints = constraints;
        this.reverse = vertical;
        this.density = starFactory;
        this.fontScale = constraintSet;
        this.vertical = parent;
        this.spacing = reverse;
        this.padding = onStateChange;
        this.alignment = onValueChange;
        this.offset = newState;
    }
}
