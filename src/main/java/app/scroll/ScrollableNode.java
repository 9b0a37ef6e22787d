/*
 * Keeps a chosen child in view when this scrollable viewport shrinks along its scroll axis.
 * onPlaced records the layout coordinates; onRemeasured compares the new size with the previous
 * one and, when the child overlapped the old viewport, computes with rectForParent where it must
 * move, stores that rect in dragOffsetState and launches a coroutine that scrolls. bringIntoView
 * turns two rects into an animated scroll on scrollState.
 */
package app.scroll;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import animation.ScrollAnimations;

import app.compose.BoundsObserverElement;
import app.compose.FocusedBounds;
import app.render.ComposeLambda;
import app.render.DispatchLambda;

import builders.CoroutineBuildersKt;

import core.Unit;

import coroutines.Continuation;

import extensions.ComposeExtensions;

import geometry.Bounds;
import geometry.Position;
import geometry.SizeMath;

import intrinsics.CoroutineSingleton;

import layout.Coordinates;
import layout.PlacementListener;
import layout.RemeasureListener;

import modifier.LocalKey;

import node.Coordinator;
import node.NoInspector;

import relocation.IntoViewResponder;

import shapes.BoundsFactory;

import state.WritableState;

import ui.Modifier;

import unit.PixelSize;

import util.CommonUtils;

public final class ScrollableNode implements IntoViewResponder, RemeasureListener, PlacementListener {

    public static final int $stable = 0;

    public final Orientation orientation;

    public final Modifier modifier;

    public final boolean reverseDirection;

    public final kotlinx.coroutines.b0_2 scope;

    public final Scrollable scrollState;

    /**
     * Set by onPlaced and read by onRemeasured; while null, remeasure only records the size.
     */
    public Coordinates coordinates;

    /**
     * Rect the last relocation moved lastTarget to; null until the first relocation, and set
     * together with lastTarget.
     */
    public final ParcelableSnapshotMutableState dragOffsetState;

    public PixelSize lastPosition;

    /**
     * Child to keep visible; skipped when null or no longer attached.
     */
    public Coordinates target;

    public Coordinates lastTarget;

    public kotlinx.coroutines.e1_2 flingJob;

    public ScrollableNode(kotlinx.coroutines.b0_2 scope, Orientation orientation, Scrollable scrollState, boolean reverseDirection) {
        super();
        this.scope = scope;
        this.orientation = orientation;
        this.scrollState = scrollState;
        this.reverseDirection = reverseDirection;
        dragOffsetState = CommonUtils.newState(null);
        final DispatchLambda placedCallback = new DispatchLambda(4, this);
        final LocalKey observerLocal = FocusedBounds.OBSERVER_LOCAL;
        final NoInspector noInspector = NoInspector.NONE;
        modifier = ComposeExtensions.composed(ComposeExtensions.composed(this, noInspector, new BoundsObserverElement(0, placedCallback)), noInspector, new ComposeLambda(2, this));
    }

    @Override
    public final void onPlaced(Coordinator placedCoordinates) {
        // Kept so the next remeasure can read the current size and map the child's bounds into
        // this node.
        coordinates = placedCoordinates;
    }

    @Override
    public final void onRemeasured(long size) {
        final Coordinates layoutCoordinates = coordinates;
        final PixelSize previous = lastPosition;

        if (previous != null) {
            // The packed size holds the width in its high 32 bits, which the horizontal check
            // reads by shifting; a height going from 2000 to 1200 passes the check, a growing one
            // does not.
            final long previousSize = previous.packedValue;
            // Only react when the viewport shrank along the scroll axis
            if (!PixelSize.sameSize(previousSize, size)
                    && layoutCoordinates != null && layoutCoordinates.isAttached()
                    && !(orientation == Orientation.Horizontal
                            ? (int) (layoutCoordinates.getSize() >> 32) >= (int) (previousSize >> 32)
                            : PixelSize.height(layoutCoordinates.getSize()) >= PixelSize.height(previousSize))) {
                Coordinates focused = target;

                if (focused != null) {
                    if (!focused.isAttached()) {
                        focused = null;
                    }

                    if (focused != null) {
                        // Child bounds in this node's space, used as the scroll start and, for a
                        // new child, as the rect to move.
                        final Bounds focusedBounds = layoutCoordinates.boundsOf(focused, false);
                        final Coordinates previousTarget = lastTarget;
                        final WritableState offsetState = dragOffsetState;
                        Bounds value;
                        // For the same child as last time the stored rect is used, so a second
                        // shrink continues from where the child was already moved.
                        if (focused == previousTarget) {
                            value = (Bounds) offsetState.getValue();
                            if (value == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                        } else {
                            value = focusedBounds;
                        }

                        // Only a child at least partly inside the old viewport, the rect from the
                        // origin with the previous size, is moved; one already off screen is left
                        // alone.
                        if (BoundsFactory.fromOffsetAndSize(Position.ZERO, ComposeExtensions.toSize(previousSize)).overlaps(value)) {
                            final Bounds moved = rectForParent(layoutCoordinates.getSize(), value);
                            // An unchanged rect means the child already fits, so nothing is stored
                            // and no scroll starts.
                            if (!CommonUtils.areEqual(moved, value)) {
                                lastTarget = focused;
                                offsetState.setValue(moved);
                                final kotlinx.coroutines.t1_2 context = kotlinx.coroutines.t1_2.d;
                                final ScrollIntoViewTask task = new ScrollIntoViewTask(this, focusedBounds, moved, null);
                                // The scroll runs in a coroutine on scope so remeasure returns at
                                // once; the task receives the child's bounds and the rect to
                                // reach.
                                CoroutineBuildersKt.launch(scope, context, null, task, 2);
                            }
                        }
                    }
                }
            }
        }

        // Recorded on every call, so the next comparison is against this size.
        lastPosition = new PixelSize(size);
    }

    /**
     * Shifts the rect along the scroll axis by relocationDelta so it fits the parent; for example
     * vertical, top 80, bottom 130, height 100 gives delta 30 and top 50, bottom 100.
     */
    public final Bounds rectForParent(long size, Bounds bounds) {
        final long parentSize = ComposeExtensions.toSize(size);
        Bounds moved;
        switch (orientation) {
            case Vertical: {
                final float top = bounds.top;
                final float height = SizeMath.height(parentSize);
                moved = bounds.translate(0.0F, -relocationDelta(top, bounds.bottom, height));
                break;
            }
            case Horizontal: {
                final float left = bounds.left;
                final float width = SizeMath.width(parentSize);
                moved = bounds.translate(-relocationDelta(left, bounds.right, width), 0.0F);
                break;
            }
            default:
                throw new androidx.fragment.app.z_2(0);
        }
        return moved;
    }

    /**
     * Scrolls by the axis distance from source to destination. For example, source top 200 and
     * destination top 50 give 150, or -150 when the direction is reversed.
     */
    public final Object bringIntoView(Bounds source, Bounds destination, Continuation continuation) {
        float end;
        float start;
        switch (orientation) {
            case Vertical:
                end = destination.top;
                start = source.top;
                break;
            case Horizontal:
                end = destination.left;
                start = source.left;
                break;
            default:
                throw new androidx.fragment.app.z_2(0);
        }
        final float delta = start - end;
        final float scrollDelta = reverseDirection ? -delta : delta;
        // The suspended marker is passed up so the caller suspends while the animation runs.
        final Object result = ScrollAnimations.animateScrollBy(scrollState, scrollDelta, continuation);
        if (result == CoroutineSingleton.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Distance to move a span [leading, trailing] so that it fits inside [0, parentSize];
    // zero when it is already fully visible or larger than the parent on both sides.
    public static float relocationDelta(float leading, float trailing, float parentSize) {
        // Example: leading -20, trailing 40, parent 100 reaches the else branch; 20 is less than
        // 60, so -20 is returned and the span moves down to start at 0.
        if (leading >= 0.0F && trailing <= parentSize || leading < 0.0F && trailing > parentSize) {
            leading = 0.0F;
        } else {
            final float abs = Math.abs(leading);
            final float overflow = trailing - parentSize;
            // The edge needing the smaller move wins; on a tie the trailing overflow is used.
            if (!(abs < Math.abs(overflow))) {
                leading = overflow;
            }
        }
        return leading;
    }
}
