package app.ui2

// Kind 0 tells whether the registry can save a value, which always holds without a registry;
// any other kind wraps a restored map in a FilteredMap.
class FilterMapper(
    val filter: q0.k_2?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(send: Any?): Any? {
        return when (kind) {
            0 -> {
                filter?.b(send) ?: true
            }
            else -> {
                // A value that is not a Map throws ClassCastException. A null filter is passed
                // into the FilteredMap as is.
                FilteredMap(filter, send as Map<*, *>)
            }
        }
    }
}
