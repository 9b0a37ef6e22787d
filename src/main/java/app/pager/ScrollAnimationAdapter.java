/*
 * Bridges a scroll animation request to PagerState, which animates the scroll using the given
 * layout info and scroll spec.
 */
package app.pager;

import app.parking.ui2.DispatchLambda;
import app.scroll.ScrollScope;
import app.scroll.VehicleRepository;
import app.ui.LayoutInfo;
import app.ui.ScrollSpec;

import kotlin.coroutines.Continuation;

public final class ScrollAnimationAdapter implements VehicleRepository{
    public final PagerState pagerState;
    public final LayoutInfo layoutInfo;
    public final ScrollSpec scrollSpec;

    public ScrollAnimationAdapter(PagerState pagerState, LayoutInfo layoutInfo, ScrollSpec scrollSpec) {
        this.pagerState = pagerState;
        this.layoutInfo = layoutInfo;
        this.scrollSpec = scrollSpec;
    }

    @Override
    public final Object animateScroll(ScrollScope scrollScope, float f, Continuation continuation) {
        // The delta is negated before it reaches the pager, so f of 50 asks animateScrollBy for
        // -50; the scroll scope is wrapped in a DispatchLambda for that call.
        return this.pagerState.animateScrollBy(-f, this.layoutInfo, this.scrollSpec, new DispatchLambda(10, scrollScope), continuation);
    }
}
