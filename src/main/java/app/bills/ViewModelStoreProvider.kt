package app.bills

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStore of the lazily resolved owner.
class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the lazy owner on the first call.
        return owner.value.viewModelStore
    }
}
