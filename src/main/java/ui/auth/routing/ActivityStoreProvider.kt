/*
 * Zero-argument function that yields either the activity's default view-model factory or its
 * view-model store, chosen by its kind number. The even-kind test picks the factory here, the
 * reverse of the fragment-based provider.
 */
package ui.auth.routing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(@JvmField val activity: ComponentActivity, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Even kinds from 0 to 28 supply the factory, every other kind the store.
        if (kind in 0..28 && kind % 2 == 0) {
            return providerFactory()
        }
        // For example, kind 7 (odd) and kind 30 (above 28) both get the store.
        return viewModelStore()
    }

    fun providerFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }
}
