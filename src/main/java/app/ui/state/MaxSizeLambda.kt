/*
 * Scans the holder's items once, keeping the item with the largest primary size when type is 0 or
 * the largest secondary size for any other type, and returns that size.
 */
package app.ui.state

class MaxSizeLambda(val value: ItemHolder, val type: Int) : () -> Float {
    // Size of the largest item (first one wins on ties), or 0 when there are no items.
    override fun invoke(): Float {
        val items = value.items
        var result: ResponseCallback? = null
        if (items.isNotEmpty()) {
            result = items[0]
            // The first item's size seeds max, so the loop starts at index 1. A single item is
            // returned as is.
            var max = if (type == 0) result.value.primarySize()
                else result.value.secondarySize()
            for (i in 1..items.lastIndex) {
                val item = items[i]
                val size = if (type == 0) item.value.primarySize()
                    else item.value.secondarySize()
                // For example, sizes 3, 7, 7 keep the second item, because 7 is not less than 7.
                if (max.compareTo(size) < 0) {
                    max = size
                    result = item
                }
            }
        }
        // The size is read again from the chosen item instead of returning max.
        val finalValue = result?.value
        return if (finalValue != null) {
            if (type == 0) finalValue.primarySize()
                else finalValue.secondarySize()
        } else 0f
    }
}
