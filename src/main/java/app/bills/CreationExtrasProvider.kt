/*
 * Each invoke reads the lazy owner, resolving it on first use, and asks it for default extras only
 * if it implements HasDefaultViewModelProviderFactory.
 */
package app.bills

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the owner's default CreationExtras, or CreationExtras.Empty when it has none.
class CreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : Function0<CreationExtras> {
    private fun creationExtras(): CreationExtras? {
        val storeOwner = owner.value
        // For any other owner, as? gives null and invoke substitutes the empty extras.
        val extractOwner = storeOwner as? HasDefaultViewModelProviderFactory ?: return null
        return extractOwner.defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {
        return creationExtras() ?: CreationExtras.Empty
    }
}
