/*
 * Zero-argument function that yields either the view-model store or the default view-model factory
 * of the activity hosting the fragment, chosen by its kind number. Both calls go through
 * requireActivity, so invoking it while the fragment is detached throws.
 */
package oblavo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentStoreProvider(@JvmField val fragment: Fragment, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Even kinds from 0 to 6 supply the activity's store, every other kind its factory.
        if (kind in 0..6 && kind % 2 == 0) {
            return viewModelStore()
        }
        // For example, kind 3 (odd) and kind 8 (above 6) both get the factory.
        return providerFactory()
    }

    fun viewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    fun providerFactory(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
