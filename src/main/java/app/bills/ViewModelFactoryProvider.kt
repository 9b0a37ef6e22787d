/*
 * Each invoke prefers the lazy owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, else returns the fragment's default factory, so a non-null
 * factory always results.
 */
package app.bills

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default ViewModelProvider.Factory, falling back to the fragment's.
class ViewModelFactoryProvider(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>, val index: Int) : Function0<ViewModelProvider.Factory> {
    private fun defaultFactory(): ViewModelProvider.Factory? {
        // Reading value here, not at construction, defers resolving the owner until a factory is
        // requested.
        val storeOwner = owner.value
        val extractOwner = storeOwner as? HasDefaultViewModelProviderFactory ?: return null
        return extractOwner.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return defaultFactory() ?: this.fragment.defaultViewModelProviderFactory
    }
}
