/*
 * Packages a deferred UI step as a function object. The step is one of three: a boring-layout
 * check on a piece of text, the deletion of a chosen vehicle followed by leaving the screen, or a
 * scroll of a paged view to a page. Which constructor is used decides the kind, and invoke()
 * dispatches on it.
 */
package app.ui.deferred

import android.text.TextPaint
import androidx.lifecycle.viewModelScope
import fragments.FragmentNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paging.PageState
import sg.gov.lanmerel.parking.data.Vehicle
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesListFragment
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel
import textlayout.StyledTextPaint
import tracker.CoroutineIntrinsics

// Kind 0 measures text; every other kind runs performAction().
class DeferredUiAction : () -> Any? {
    val kind: Int
    val index: Int
    val target: Any?
    val argument: Any?

    constructor(index: Int, paint: StyledTextPaint?, text: CharSequence?) {
        // This constructor fixes the kind at 0 and stores the text in target and the paint in
        // argument, the slots that invokeTextMeasure() reads back.
        kind = 0
        this.index = index
        target = text
        argument = paint
    }

    constructor(target: Any?, argument: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.index = index
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return invokeTextMeasure()
            1 -> {
                performAction()
                return Unit
            }
            else -> {
                performAction()
                return Unit
            }
        }
    }

    private fun invokeTextMeasure(): Any? {
        // For this kind, index is used as the text-direction selector.
        val direction = TextDirections.heuristicFor(index)
        val params = target as CharSequence
        val spanStyle = argument as TextPaint
        // When isModernApi() reports true the API 33 helper is used; otherwise the default helper
        // is used.
        return if (CoroutineIntrinsics.isModernApi()) {
            BoringMetricsApi33.isBoring(params, spanStyle, direction)
        } else {
            BoringMetricsDefault.isBoring(params, spanStyle, direction)
        }
    }

    fun performAction() {
        when (this.kind) {
            1 -> {
                val fragment = target as ManageVehiclesListFragment
                val model: ManageVehiclesViewModel = fragment.viewModel
                // index picks the vehicle out of the list held in argument.
                val vehicle = (argument as List<*>)[index] as Vehicle
                // Deletion is launched in the view model's scope, and the screen pops back at once
                // without waiting for it to finish.
                model.viewModelScope.launch { model.deleteVehicle(vehicle) }
                FragmentNavigation.findNavigator(fragment).popBackStack()
            }
            else -> {
                val scope = target as CoroutineScope
                val pageState = argument as PageState
                // For the remaining kinds, index is the target page.
                scope.launch { pageState.scrollToPage(index) }
            }
        }
    }
}
