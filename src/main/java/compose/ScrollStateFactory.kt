/*
 * No-argument factory that builds a new LazyScrollState from the stored index and offset on each
 * call.
 */
package compose

class ScrollStateFactory(val initialIndex: Int, val initialOffset: Int) : () -> Any? {
    override fun invoke(): Any? { return LazyScrollState(initialIndex, initialOffset) }
}
