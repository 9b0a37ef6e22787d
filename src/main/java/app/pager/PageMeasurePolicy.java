/*
 * Measure policy for a pager: it measures every child with the same constraints, sizes the layout
 * to the largest child but never below the minimum constraints, and hands placement to a
 * PagerLayoutBlock built from the pager state, spacing, alignments and direction flags. Intrinsic
 * measurements use the interface defaults.
 */
package app.pager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.layout.Measurable;
import app.layout.MeasurePolicy;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.modifier.HorizontalAlignment;
import app.modifier.VerticalAlignment;
import app.parking.ui2.IntrinsicMeasureScope;
import app.unit.ConstraintsHelper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyMap;

public final class PageMeasurePolicy implements MeasurePolicy {
    public final PagerState pagerState;
    public final boolean reverseLayout;
    public final boolean beyondBoundsEnabled;
    public final HorizontalAlignment horizontalAlignment;
    public final float pageSpacing;
    public final VerticalAlignment verticalAlignment;

    public PageMeasurePolicy(PagerState pagerState, float pageSpacing, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, boolean reverseLayout, boolean beyondBoundsEnabled) {
        this.pagerState = pagerState;
        this.pageSpacing = pageSpacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.beyondBoundsEnabled = beyondBoundsEnabled;
    }

    @Override 
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return MeasurePolicy.super.maxIntrinsicWidth(intrinsicMeasureScope, list, i);
    }

    @Override 
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return MeasurePolicy.super.minIntrinsicWidth(intrinsicMeasureScope, list, i);
    }

    @Override 
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return MeasurePolicy.super.maxIntrinsicHeight(intrinsicMeasureScope, list, i);
    }

    @Override 
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return MeasurePolicy.super.minIntrinsicHeight(intrinsicMeasureScope, list, i);
    }

    @Override 
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        if (list.isEmpty()) {
            // With no children the layout takes the minimum width and height and places nothing.
            return measureScope.layout(ConstraintsHelper.minWidth(constraints), ConstraintsHelper.minHeight(constraints), EmptyMap.INSTANCE, PlacementBlock.EMPTY);
        }
        long childConstraints = ConstraintsHelper.childConstraints(constraints, 0, 0, 0, 0, 10);
        // The list is a collection, so the initial capacity is its size.
        List<Placeable> placeables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends Measurable> it = list.iterator();
        while (it.hasNext()) {
            // Each child is measured once, in list order, so placeables lines up index for index
            // with list, and both are passed on to PagerLayoutBlock.
            placeables.add(it.next().measure(childConstraints));
        }
        Iterator<Placeable> widthIterator = placeables.iterator();
        // placeables has one entry per child and the list was checked to be non-empty, so this
        // throw cannot fire.
        if (!widthIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int maxWidth = widthIterator.next().width;
        while (widthIterator.hasNext()) {
            maxWidth = Math.max(maxWidth, widthIterator.next().width);
        }
        // Width is the widest child raised to the minimum width: children 80 and 120 wide with a
        // minimum of 100 give 120, and with a minimum of 150 they give 150.
        int width = Math.max(maxWidth, ConstraintsHelper.minWidth(constraints));
        Iterator<Placeable> heightIterator = placeables.iterator();
        if (!heightIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int maxHeight = heightIterator.next().height;
        while (heightIterator.hasNext()) {
            maxHeight = Math.max(maxHeight, heightIterator.next().height);
        }
        // Height follows the same rule on the child heights and the minimum height.
        int height = Math.max(maxHeight, ConstraintsHelper.minHeight(constraints));
        // The final width and height go both into the layout size and into the placement block, so
        // alignment inside the pager uses the same size the layout reports.
        return measureScope.layout(width, height, EmptyMap.INSTANCE, new PagerLayoutBlock(this.pagerState, measureScope, this.pageSpacing, placeables, list, this.horizontalAlignment, width, this.verticalAlignment, height, this.reverseLayout, this.beyondBoundsEnabled));
    }
}
