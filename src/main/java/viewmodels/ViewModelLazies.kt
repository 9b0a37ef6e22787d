/*
 * Adapts untyped store and factory producers to the AndroidX fragment view model lazy, casting
 * each producer's result when the lazy is first read.
 */
package viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The fragments' view model lazies: the store, extras and factory each come from a producer. */
object ViewModelLazies {
    /**
     * The casts sit inside the lambdas, so a producer that returns the wrong type fails with
     * ClassCastException only when the view model is first read, not when the lazy is made.
     */
    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> CreationExtras,
        factoryProducer: () -> Any
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, { storeProducer() as ViewModelStore }, extrasProducer,
        { factoryProducer() as ViewModelProvider.Factory })
}
