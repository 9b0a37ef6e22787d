package app.util.filter

class CollectionFilter(
    val mode: Int,
    val collection: Collection<Any?>
) : (Any?) -> Any? {

    fun matches(obj: Any?): Boolean {
        return when (mode) {
            0 -> collection.contains(obj)
            else -> collection.contains(obj)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Modes 0 and 1 return a Boolean membership test; other modes require a MutableList,
        // change it in place and return whether it changed.
        return when (mode) {
            0 -> matches(input)
            1 -> matches(input)
            // any other mode keeps only the elements of the collection in the given list
            else -> (input as MutableList<Any?>).retainAll(collection)
        }
    }
}
