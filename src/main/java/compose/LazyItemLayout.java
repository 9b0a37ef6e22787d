/*
 * Holds one measured lazy-layout item with its child placeables and places them. Each child is
 * shifted by the content offset. For an animated child, the stored offset is replaced by the
 * animation's current value. The constructor scans the placeables once to record whether any
 * carries an ItemAnimationSpec key, and placeItems checks each child again to choose between the
 * stored and the animated offset. Offsets are packed longs whose high 32 bits hold x and low bits
 * y, and all sums are done per coordinate. Non-reversed placement mirrors x for right-to-left
 * parents.
 */
package compose;

import java.util.ArrayList;
import java.util.List;

import app.ui.ItemAnimationSpec;

import builders.CoroutineBuildersKt;

import geom.Offsets;

import graphics.LayerBlock;

import layout.Placeable;
import layout.PlacementScope;
import layout.PlacementScopeCompanion;
import layout.PlacementState;

import unit.IntOffsetValue;
import unit.LayoutDirection;

/**
 * Information prepared to be placed by lazy layouts
 */
public final class LazyItemLayout {

    public final int index;
    public final int lane;
    public final Object key;
    public final int startOffsetCount;
    public final int spacing;
    public final int mainAxisSize;
    public final int crossAxisSize;
    public final boolean reverse;
    public final boolean hasItemOverrides;
    /**
     * Each element is a PlaceableInfo. Indexes 0 to size - 1 are the same ones used by
     * getOverride, getOffset and ItemSpanState.spanList.
     */
    public final List placeables;
    /**
     * Supplies keyToItemInfo, the main-axis measure of an offset, and the coroutine scope used to
     * reset animations.
     */
    public final PlacementAnimator density;
    public final long contentOffset;

    public LazyItemLayout(int index, int lane, Object key, int startOffsetCount, int spacing, int mainAxisSize,
                          int crossAxisSize, boolean reverse, ArrayList placeables, PlacementAnimator density, long contentOffset) {
        this.index = index;
        this.lane = lane;
        this.key = key;
        this.startOffsetCount = startOffsetCount;
        this.spacing = spacing;
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSize = crossAxisSize;
        this.reverse = reverse;
        this.placeables = placeables;
        this.density = density;
        this.contentOffset = contentOffset;
        // Stops at the first placeable with an override; an empty list leaves the flag false.
        boolean hasOverrides = false;
        int lastIndex = placeables.size() - 1;
        if (lastIndex >= 0) {
            int index2 = 0;

            while (true) {
                if (this.getOverride(index2) != null) {
                    hasOverrides = true;
                    break;
                }

                if (index2 == lastIndex) {
                    break;
                }

                ++index2;
            }
        }

        this.hasItemOverrides = hasOverrides;
    }

    public final ItemAnimationSpec getOverride(int index) {
        Object key = ((PlaceableInfo)this.placeables.get(index)).key;
        // Only a key that is an ItemAnimationSpec counts as an override; any other key, null
        // included, gives null.
        return key instanceof ItemAnimationSpec ? (ItemAnimationSpec) key : null;
    }

    public final int getMainAxisSize(int index) {
        Placeable placeable = ((PlaceableInfo)this.placeables.get(index)).placeable;
        // Uses height when reverse is set and width otherwise; placeItems repeats this choice
        // inline.
        return this.reverse ? placeable.height : placeable.width;
    }

    public final long getOffset(int index) {
        return ((PlaceableInfo)this.placeables.get(index)).offset;
    }

    public final void placeItems(PlacementScope scope) {
        int lastIndex = this.placeables.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;

            // The do-while compares before it increments. With three placeables, lastIndex is 2
            // and indices 0, 1 and 2 are each placed once.
            do {
                Placeable placeable = ((PlaceableInfo)this.placeables.get(index)).placeable;
                int mainAxisSize = this.reverse ? placeable.height : placeable.width;
                // Room left on the main axis after this child, used as the lower bound of the
                // visibility check; for example, an item size of 300 and a child of 100 give 200.
                int visibleLimit = this.mainAxisSize - mainAxisSize;
                long offset;
                if (this.getOverride(index) != null) {
                    offset = this.getOffset(index);
                    PlacementAnimator animator = this.density;
                    // When this key has no state, the stored offset is used even for an overridden
                    // child.
                    ItemSpanState spanState = (ItemSpanState)animator.keyToItemInfo.get(this.key);
                    if (spanState != null) {
                        VehicleRepository handle = (VehicleRepository)spanState.spanList.get(index);
                        long startOffset = ((IntOffsetValue)handle.placementAnimation.currentValue()).packed;
                        long parentOffset = spanState.startOffset;
                        // Current animated position plus the span's base offset, summed per
                        // coordinate: (10, 20) plus (5, 5) gives (15, 25).
                        offset = Offsets.of((int) (startOffset >> 32) + (int) (parentOffset >> 32), IntOffsetValue.y(parentOffset) + IntOffsetValue.y(startOffset));
                        long endOffset = handle.targetOffset;
                        parentOffset = spanState.startOffset;
                        // Target position of the animation, shifted by the same base offset.
                        long endPosition = Offsets.of((int) (endOffset >> 32) + (int) (parentOffset >> 32), IntOffsetValue.y(parentOffset) + IntOffsetValue.y(endOffset));

                        // Only a running animation is checked. A match launches ResetDelaySuspend
                        // for this handle on the animator's scope and continues placing without
                        // waiting for it.
                        if ((Boolean)handle.animationRunning.getValue()) {
                            // both positions lie beyond the same edge of the visible range
                            if (animator.mainAxisOf(endPosition) < visibleLimit && animator.mainAxisOf(offset) < visibleLimit || animator.mainAxisOf(endPosition) > this.crossAxisSize && animator.mainAxisOf(offset) > this.crossAxisSize) {
                                ResetDelaySuspend suspend = new ResetDelaySuspend(handle, null);
                                CoroutineBuildersKt.launch(animator.scope, null, null, suspend, 3);
                            }
                        }
                    }
                } else {
                    offset = this.getOffset(index);
                }

                LayerBlock layerBlock = LayerBlock.DEFAULT;
                // Every child is shifted by the same content offset before placement.
                long contentOffsetValue = this.contentOffset;
                // The reverse branch places through PlacementScope.place with no right-to-left
                // mirroring.
                if (this.reverse) {
                    long finalOffset = Offsets.of((int) (offset >> 32) + (int) (contentOffsetValue >> 32), IntOffsetValue.y(contentOffsetValue) + IntOffsetValue.y(offset));
                    PlacementScopeCompanion companion = PlacementScope.Companion;
                    int stateVersion = PlacementState.version;
                    PlacementScope.place(placeable, finalOffset, 0.0F, layerBlock);
                } else {
                    long finalOffset = Offsets.of((int) (offset >> 32) + (int) (contentOffsetValue >> 32), IntOffsetValue.y(contentOffsetValue) + IntOffsetValue.y(offset));
                    PlacementScopeCompanion companion = PlacementScope.Companion;
                    int stateVersion = PlacementState.version;
                    // mirror the position for right-to-left layouts
                    if (PlacementScope.parentLayoutDirection != LayoutDirection.Ltr && PlacementScope.parentWidth(scope) != 0) {
                        // For example, parent width 400, child width 100 and x 50 give a mirrored
                        // x of 400 - 100 - 50 = 250; y is kept.
                        finalOffset = Offsets.of(PlacementScope.parentWidth(scope) - placeable.width - (int) (finalOffset >> 32), IntOffsetValue.y(finalOffset));
                        long position = placeable.apparentOffset();
                        // The placeable's apparentOffset is added to the final position before
                        // placeAt is called.
                        placeable.placeAt(Offsets.of((int) (finalOffset >> 32) + (int) (position >> 32), IntOffsetValue.y(position) + IntOffsetValue.y(finalOffset)), 0.0F, layerBlock);
                    } else {
                        long position = placeable.apparentOffset();
                        placeable.placeAt(Offsets.of((int) (finalOffset >> 32) + (int) (position >> 32), IntOffsetValue.y(position) + IntOffsetValue.y(finalOffset)), 0.0F, layerBlock);
                    }
                }
            } while (index++ != lastIndex);
        }
    }
}
