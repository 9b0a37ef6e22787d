package extras

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** The creation extras of the fragment's activity, for a view model lazy (kinds 15 and 16, update and verify mobile). */
class FragmentExtrasAccessor(private val fragment: Fragment, private val kind: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
