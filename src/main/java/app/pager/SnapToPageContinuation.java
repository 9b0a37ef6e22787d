/*
 * Holds the suspended state of PagerState.snapToPage, keeping the pager, target page and offset in
 * fields between suspension points.
 */
package app.pager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapToPageContinuation extends ContinuationImpl {
    public int continuationLabel;
    public final PagerState owner;
    public PagerState pagerState;
    public int targetPage;
    public float targetOffset;
    public Object continuationResult;

    public SnapToPageContinuation(PagerState pagerState, Continuation continuation) {
        super(continuation);
        this.owner = pagerState;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.continuationResult = obj;
        this.continuationLabel |= Integer.MIN_VALUE;
        // Re-enters snapToPage with this continuation; the sign bit set just before tells it this
        // is a resumption, not a new call.
        return PagerState.snapToPage(this.owner, 0, 0.0f, null, 0.0f, this);
    }
}
