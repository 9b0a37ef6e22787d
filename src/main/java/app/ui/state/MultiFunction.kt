/*
 * Bundles many small conversions, lookups and state changes behind one function type, each chosen
 * by the id given at construction. Shared, ready-made instances live in the companion object. Each
 * branch casts its argument to the type it expects, so any other input throws ClassCastException.
 */
package app.ui.state

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.HandlesViewModel
import extras.ModelExtras
import input.ActionCode
import input.FieldValue
import kotlinx.coroutines.UnitPacking
import layout.RestoredState
import nav.NavController
import nav.NavDestinationEntry
import nav.NavFlagHolder
import nav.NavGraphState
import nav.NavGroup
import nav.NavState
import packing.RangePacking
import paging.LoadType
import paging.MediatorState
import paging.RefreshState
import prefs.PrefKey
import savedstate.RegistryOwner
import sg.gov.lanmerel.parking.R
import units.UnitType
import units.UnitValue
import java.lang.ref.WeakReference

/**
 * The id never changes, so each instance always runs the same branch.
 */
class MultiFunction(val id: Int) : (Any?) -> Any? {

    override fun invoke(x: Any?): Any? {
        when(id) {
            0 -> {
                val temp = x as List<Int?>
                // Both slots must be non-null Ints, or the !! throws a NullPointerException. The
                // two values are packed into one value that backs the Range.
                val width = temp[0]!!
                val height = temp[1]!!
                val size = RangePacking.pack(width, height)
                return Range(size)
            }
            1 -> {
                val list = x as List<Any?>
                val dp = list[0] as Float
                val density = list[1] as UnitType
                // The dp value and the density's value are packed together into one value that
                // backs the UnitValue.
                val px = UnitPacking.pack(dp,  density.value)
                return UnitValue(px)
            }
            2 -> {
                val value = x as String
                return StringTag(value)
            }
            3 -> {
                val value = x as String
                return StringLink(value)
            }
            4 -> {
                val temp = x as List<Any?>
                val first = temp[0]
                // A slot holding false or null means nothing was saved. Anything else is restored
                // through the matching saver in Savers.
                val text = if (first == false || first == null) null
                    else Savers.styledTextSaver.restore(first) as StyledText?
                val second = temp[1]
                // Unlike the text slot, the range is required: false or null here makes the !!
                // throw a NullPointerException.
                val range = (if (second == false || second == null) null
                    else Savers.rangeSaver.restore(second) as Range?)!!.packedValue
                val size = FieldValue(
                    text,
                    range,
                    null)
                return size
            }
            5 ->  {
                // Branches 5 to 8 only check the type of their argument and return Unit. Branches
                // 6 and 8 also read the value and discard it.
                val temp = x as List<*>
                return Unit
            }
            6 -> {
                val temp = x as ActionCode
                val width = temp.value
                return Unit
            }
            7 -> {
                val temp = x as List<*>
                return Unit
            }
            8 -> {
                val temp = x as ActionCode
                val width = temp.value
                return Unit
            }
            9 -> {
                // The context is only type-checked, and the result is always an empty list.
                val value = x as Context
                return emptyList<Any>()
            }
            10 -> {
                val (key, value) = x as Map.Entry<PrefKey, Any?>
                // For example, a key named theme with the value true gives the string "  theme =
                // true", with two leading spaces.
                return "  ${key.name} = $value"
            }
            11 -> {
                val extras = x as ModelExtras
                // The extras are cast and then ignored, and a new HandlesViewModel is built each
                // time.
                return HandlesViewModel()
            }
            12 -> {
                val value = x as Context
                // Only one wrapper layer is removed. A Context that is not a ContextWrapper gives
                // null.
                return if (value is ContextWrapper) value.baseContext else null
            }
            13 -> {
                val value = x as Context
                return if (value is ContextWrapper) value.baseContext else null
            }
            14 -> {
                val temp = x as NavState
                // Both fields are reset to 0 and nothing is returned.
                temp.first = 0
                temp.second = 0
                return Unit
            }
            15 -> {
                val temp = x as NavFlagHolder
                temp.flag = true
                return Unit
            }
            16 -> {
                val value = x as NavDestinationEntry
                // Branches 16 and 17 are the same. They return the destination only when its
                // startId equals the entry's own id, and return null otherwise.
                value.destination?.let {
                    if (it.startId == value.id) {
                        return it
                    }
                }
                return null
            }
            17 -> {
                val value = x as NavDestinationEntry
                value.destination?.let {
                    if (it.startId == value.id) {
                        return it
                    }
                }
                return null
            }
            18 -> {
                val value = x as NavDestinationEntry
                // Returns the destination whenever one is set, with no startId check.
                value.destination?.let {
                    return it
                }
                return null
            }
            19 -> {
                val value = x as NavDestinationEntry
                // Only a NavGroup can answer. It looks up the child with its own startId, passing
                // true, and every other entry type gives null.
                return if(value is NavGroup) value.findChild(value.startId, true) else null
            }
            20 -> {
                val value = x as View
                // The parent is returned only when it is a View. Any other parent type, or no
                // parent, gives null.
                return value.parent as? View
            }
            21 -> {
                val value = x as View
                var controller = value.getTag(R.id.nav_controller_view_tag)
                // The tag may hold the controller directly or through a WeakReference. A reference
                // that has been cleared, or any other tag value, gives null.
                when(controller) {
                    is WeakReference<*> -> {
                        controller = controller.get() as NavController?
                    }
                    is NavController -> {

                    }
                    else -> {
                        controller = null
                    }
                }
                return controller
            }
            22 -> {
                val value = x as NavGraphState
                value.flag = true
                return Unit
            }
            23 -> {
                val value = x as MediatorState
                // Only the APPEND and PREPEND slots are marked as needing a refresh. The REFRESH
                // slot keeps its state.
                value.states[LoadType.APPEND.ordinal] = RefreshState.REQUIRES_REFRESH
                value.states[LoadType.PREPEND.ordinal] = RefreshState.REQUIRES_REFRESH
                return Unit
            }
            24 -> {
                val loadState = x as MediatorState
                for (request in loadState.pending) {
                    if (LoadType.REFRESH != null) {
                        throw NullPointerException()
                    }
                }
                return null
            }
            25 -> {
                val loadState = x as MediatorState
                val request = loadState.pending.firstOrNull { LoadType.REFRESH == null }
                return null
            }
            26 -> {
                val value = x as View
                return value.parent as? View
            }
            27 -> {
                val parentView = x as View
                // The result is null when the tag is missing or holds some other type.
                return parentView.getTag(com.stripe.android.R.id.view_tree_saved_state_registry_owner) as? RegistryOwner
            }
            28 -> {
                val list = x as List<Any?>
                // The first argument is always 0f. The four list slots fill the rest in order and
                // may be null, but a list shorter than four throws IndexOutOfBoundsException.
                return RestoredState(
                    0f,
                    list[0] as Int?,
                    list[1] as Int?,
                    list[2] as Int?,
                    list[3] as Boolean?)
            }
            else -> {
                // Any id without a branch returns a Boolean: true only when the argument is null.
                return x == null
            }
        }
    }

    companion object {
        /**
         * These shared instances cover only some of the ids. The ids that are not listed must be
         * built with the constructor.
         */
        @JvmField val INT_LONG_FACTORY = MultiFunction(0)
        @JvmField val FLOAT_DP_FACTORY = MultiFunction(1)
        @JvmField val STRING_FACTORY_A = MultiFunction(2)
        @JvmField val STRING_FACTORY_B = MultiFunction(3)
        @JvmField val LIST_FACTORY_C = MultiFunction(5)
        @JvmField val INT_FACTORY_D = MultiFunction(6)
        @JvmField val LIST_FACTORY_E = MultiFunction(7)
        @JvmField val LIST_FACTORY_F = MultiFunction(8)
        @JvmField val LIST_FACTORY_G = MultiFunction(9)
        @JvmField val ENTRY_FORMATTER = MultiFunction(10)
        @JvmField val NAV_FACTORY_A = MultiFunction(11)
        @JvmField val NAV_FACTORY_B = MultiFunction(12)
        @JvmField val NAV_FACTORY_C = MultiFunction(13)
        @JvmField val NAV_RESET_ACTION = MultiFunction(14)
        @JvmField val NAV_FLAG_ACTION = MultiFunction(15)
        @JvmField val NAV_PARENT_LOOKUP_A = MultiFunction(16)
        @JvmField val NAV_PARENT_LOOKUP_B = MultiFunction(17)
        @JvmField val NAV_PARENT_LOOKUP_C = MultiFunction(18)
        @JvmField val NAV_PARENT_LOOKUP_D = MultiFunction(19)
        @JvmField val VIEW_PARENT_LOOKUP = MultiFunction(20)
        @JvmField val NAV_TAG_LOOKUP = MultiFunction(21)
        @JvmField val NAV_TAG_FLAG_ACTION = MultiFunction(22)
        @JvmField val VIEW_PARENT_LOOKUP_B = MultiFunction(26)
        @JvmField val SAVED_STATE_OWNER_LOOKUP = MultiFunction(27)
        @JvmField val SETTINGS_LIST_MAPPER = MultiFunction(28)
        /**
         * Id 29 has no branch of its own, so this instance runs the else case and reports whether
         * its argument is null.
         */
        @JvmField val LOAD_STATE_ACTION = MultiFunction(29)
    }
}
