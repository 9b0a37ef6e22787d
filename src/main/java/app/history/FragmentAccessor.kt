package app.history

import androidx.fragment.app.Fragment

/**
 * Reads a part of the fragment's activity for its view model lazy: kinds 19 and 21 (the update- and
 * verify-mobile screens) the activity's ViewModelStore, 20 and 22 its view model factory.
 */
class FragmentAccessor(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        19, 21 -> fragment.requireActivity().viewModelStore
        20, 22 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> throw IllegalArgumentException("kind $kind")
    }
}
