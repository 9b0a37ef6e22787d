/*
 * Stateless nested-scroll parent, shared as a single instance, that swaps in default snap velocity
 * values and passes flings to the interface default.
 */
package app.pager;

import app.geometry.SnapDefaults;
import app.nestedscroll.NestedScrollParent;
import app.unit.Offset;

import kotlin.coroutines.Continuation;

public final class SnapFlingBehavior implements NestedScrollParent {
    public static final SnapFlingBehavior Instance = new SnapFlingBehavior();

    @Override
    public final long snapPosition(int i, long j, long j2) {
        // Only when i is 2 is j2 returned unchanged; any other value of i yields
        // SnapDefaults.velocity.
        if ((i == 2 ? 1 : 0) == 0) {
            int count = SnapDefaults.count;
            j2 = SnapDefaults.velocity;
        }
        return j2;
    }

    @Override
    public final long snapVelocity(int i, long j) {
        return SnapDefaults.velocity;
    }

    @Override
    public final Object performFling(long j, Continuation continuation) {
        return NestedScrollParent.flingDefault(this, j, continuation);
    }

    @Override
    public final Object snapOffset(long j, long j2, Continuation continuation) {
        // The resulting offset wraps j2 alone.
        return new Offset(j2);
    }
}
