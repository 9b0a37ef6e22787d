/*
 * Returns the activity's default view model factory for kinds 0, 2, 3, 6, 8 and 10, and its view
 * model store for any other kind.
 */
package app.profile.actions

import androidx.activity.ComponentActivity

class ViewModelInitializerLambda(private val activity: ComponentActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0, 2, 3, 6, 8, 10 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
