/*
 * Implements one zero-argument function object whose integer variant picks one of many unrelated
 * bodies, with the two untyped fields holding that body's inputs. The bodies cover float results
 * (list scroll progress, widest line-break segment), boolean results (a state flag, a focus
 * request, closing a drawer), a text magnifier position, a new drawer state, a datastore file
 * path, and side effects such as updating field state, invalidating scopes, building a draw cache,
 * drawing, opening a link and navigating. invoke dispatches: variants 0, 1 and 6 go to
 * computeBoolean, 2 and 14 to computeFloat, 3, 5, 7 and 16 are handled inline, and every other
 * variant runs execute and returns Unit. Each body casts first and second to the types it expects,
 * so the constructor caller must pair a variant with arguments of matching types or a
 * ClassCastException follows.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.TextPaint
import android.widget.Toast
import collection.IdentitySet
import datastore.PreferencesStoreSpec
import drawing.CacheDrawNode
import editing.FieldValue
import focus.FocusHandle
import foundation.ListScrollState
import geometry.Bounds
import geometry.Point
import gestures.ItemProvider
import graphics.DrawCanvas
import java.io.File
import java.io.Serializable
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DrawerPanelState
import material.DrawerPosition
import material.FadeItemsState
import material.ItemMatcher
import navhelpers.FragmentNav
import node.DrawParams
import node.LayoutCoordinator
import node.RangeLengthComparator
import relocation.RelocationNode
import runtime.CompositionDriver
import runtime.CompositionHost
import runtime.ContentReference
import runtime.ControlledHost
import runtime.MutableStateHolder
import runtime.RecomposeHandleImpl
import runtime.SnapshotState
import selection.FieldSelectionManager
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.Dispute
import sg.gov.lanmerel.parking.ui.notifications.MessageListFragment
import sizes.SizeConversions
import snapshots.ObserverEntry
import support.Checks
import textinput.DragHandle
import textinput.Shapes
import textlayout.RangeOps
import textmeasure.CharSequenceIterator
import units.PixelSize
import updates.InstallListener
import updates.UpdateHelper

// One class serving several small lambdas; the variant selects which body runs.
class ContentLambda : () -> Any? {
    /**
     * Selects the branch in invoke, computeBoolean, computeFloat and execute; a value with no
     * branch of its own ends in execute's final branch, which performs the dispute navigation.
     */
    val variant: Int
    /**
     * first and second are untyped inputs whose meaning depends entirely on variant.
     */
    val first: Any?
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * This constructor takes its arguments in a different order and stores the state holder in
     * first and the other value in second.
     */
    constructor(second: Any?, state: MutableStateHolder?, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = state
    }

    fun computeFloat(): Float {
        when (variant) {
            2 -> {
                val listState = first as ListScrollState
                val f1: Float
                val f2: Float
                // While the list has more items, the result is the provider's estimate plus one;
                // otherwise it is the scroll fraction plus the current index divided by 100000.
                if (listState.hasMore) {
                    f1 = (second as ItemProvider).itemCountEstimate()
                    f2 = 1.0f
                } else {
                    f2 = listState.scrollFraction()
                    f1 = ((listState.position.indexState as SnapshotState).value as Number).toInt() / 100000.0f
                }
                return f1 + f2
            }
            else -> {
                val sequence = first as CharSequence
                val paint = second as TextPaint
                // Line-break boundaries follow the paint's text locale, and each segment runs from
                // one boundary to the next.
                val lineInstance = BreakIterator.getLineInstance(paint.textLocale)
                lineInstance.setText(CharSequenceIterator(sequence, sequence.length))
                // Keep the ten longest line-break segments and measure only those.
                val queue = PriorityQueue<Pair<Int, Int>>(10, RangeLengthComparator(1))
                var next = lineInstance.next()
                var i = 0
                // next returns -1 once no boundary is left; i holds the previous boundary,
                // starting at 0, so for "ab cd" the loop records the segments (0,3) and (3,5).
                while (next != -1) {
                    if (queue.size < 10) {
                        queue.add(Pair(i, next))
                    } else {
                        // Once the queue holds ten segments, its head is swapped out only when the
                        // new segment is strictly longer, so on equal lengths the earlier segment
                        // stays.
                        val smallest = queue.peek()
                        if (smallest != null && smallest.second - smallest.first < next - i) {
                            queue.poll()
                            queue.add(Pair(i, next))
                        }
                    }
                    val next1 = lineInstance.next()
                    i = next
                    next = next1
                }
                var f1 = 0.0f
                // The result is the largest measured width among the kept segments; empty text
                // yields no boundary, so the queue is empty and the result is 0.
                for (range in queue) {
                    f1 = max(f1, Layout.getDesiredWidth(sequence, range.first, range.second, paint))
                }
                return f1
            }
        }
    }

    fun computeBoolean(): Boolean {
        when (variant) {
            // The lambda is evaluated only when the state's flag is false, because ||
            // short-circuits.
            0 -> return ((first as SnapshotState).value as Boolean) || ((second as () -> Any?).invoke() as Boolean)
            1 -> {
                (second as FocusHandle).requestFocus()
                return StateReaders.readFlag(first as MutableStateHolder)
            }
            else -> {
                val drawerState = first as DrawerPanelState
                // The drawer closes only when confirmChange accepts Closed; close runs in a
                // launched coroutine, and the branch returns true in every case, before closing
                // finishes.
                if (drawerState.swipeState.confirmChange.invoke(DrawerPosition.Closed) as Boolean) {
                    (second as CoroutineScope).launch { drawerState.close() }
                }
                return true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val unit = Unit
        when (variant) {
            0, 1, 6 -> return computeBoolean()
            2, 14 -> return computeFloat()
            3 -> {
                // Bounds supplied in first take priority; otherwise they span from the origin over
                // the node's size, and the result is null when the node has no coordinates or they
                // are detached.
                var bounds = first as Bounds?
                if (bounds == null) {
                    var coordinates = (second as RelocationNode).coordinates
                    if (coordinates == null || !coordinates.isAttached()) {
                        coordinates = null
                    }
                    if (coordinates != null) {
                        val size = SizeConversions.toFloatSize(coordinates.size())
                        bounds = Shapes.boundsOf(Point.ZERO, size)
                    }
                }
                return bounds
            }
            5 -> {
                // Magnifier center for the dragged selection handle, clamped to the handle's line.
                val manager = second as FieldSelectionManager
                val magnifierSize = ((first as SnapshotState).value as PixelSize).packedValue
                val position: Long
                // Empty text, no dragged handle, no layout result, missing coordinates and no drag
                // position each yield an unspecified point.
                if (manager.currentValue().annotated.text.length == 0) {
                    position = Point.UNSPECIFIED
                } else {
                    val handle = manager.draggingHandle.value as DragHandle?
                    if (handle == null) {
                        position = Point.UNSPECIFIED
                    } else {
                        val rawOffset = when (handle) {
                            // Cursor and selection-start handles take the high 32 bits of the
                            // packed selection, while the end handle uses RangeOps.end.
                            DragHandle.Cursor, DragHandle.SelectionStart -> (manager.currentValue().selection shr 32).toInt()
                            DragHandle.SelectionEnd -> RangeOps.end(manager.currentValue().selection)
                        }
                        val originalToTransformed = manager.offsetMapping.originalToTransformed(rawOffset)
                        val text = manager.currentValue().annotated.text
                        // The text is known to be non-empty here, so the range 0..length-1 is
                        // valid and an offset just past the last character is pulled back onto it.
                        val offset = originalToTransformed.coerceIn(0..text.length - 1)
                        val fieldState = manager.fieldState
                        val layoutResult = fieldState?.layoutResult()?.value
                        if (layoutResult == null) {
                            position = Point.UNSPECIFIED
                        } else {
                            val center = layoutResult.boundsAt(offset).center()
                            val currentState = manager.fieldState
                            val coordinates = currentState?.coordinates
                            if (currentState == null || coordinates == null) {
                                position = Point.UNSPECIFIED
                            } else {
                                val inner = currentState.layoutResult()?.innerCoordinates
                                if (inner == null) {
                                    position = Point.UNSPECIFIED
                                } else {
                                    val dragPosition = manager.dragPosition.value as Point?
                                    if (dragPosition == null) {
                                        position = Point.UNSPECIFIED
                                    } else {
                                        // The drag position is converted into the inner coordinate
                                        // space so it can be compared with the line's horizontal
                                        // extent.
                                        val x = Point.xOf(inner.positionFrom(coordinates, dragPosition.packedValue))
                                        val line = layoutResult.lineOf(offset)
                                        val lineStart = layoutResult.lineStart(line)
                                        val lineEnd = layoutResult.lineEnd(line, true)
                                        // The selection counts as reversed when its packed start
                                        // is greater than its end.
                                        val reversed = (manager.currentValue().selection shr 32).toInt() >
                                            RangeOps.end(manager.currentValue().selection)
                                        val startX = kotlinx.coroutines.e0_2.Y(layoutResult, lineStart, true, reversed)
                                        val endX = kotlinx.coroutines.e0_2.Y(layoutResult, lineEnd, false, reversed)
                                        // min and max are used because the line's start and end
                                        // positions can come in either order.
                                        val clampedX = x.coerceIn(min(startX, endX), max(startX, endX))
                                        // The magnifier is hidden once the drag strays more than
                                        // half the magnifier width from the clamped position; with
                                        // a width of 200, a drag 150 past the line end gives 150 >
                                        // 100, so the point is unspecified.
                                        position = if (abs(x - clampedX) > (magnifierSize shr 32).toInt() / 2) {
                                            Point.UNSPECIFIED
                                        } else {
                                            // The clamped x is paired with the character center's
                                            // y and mapped back from inner coordinates to the
                                            // field's coordinates.
                                            coordinates.positionFrom(inner, kotlinx.coroutines.e0_2.d(clampedX, Point.yOf(center)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Point(position)
            }
            7 -> return DrawerPanelState(first as DrawerPosition, second as (DrawerPosition) -> Boolean)
            16 -> {
                val context = first as Context
                // The resulting path is filesDir/datastore/<name>.preferences_pb under the
                // application context.
                val fileName = (second as PreferencesStoreSpec).name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            else -> {
                // Every variant not matched above runs its side effect in execute and returns
                // Unit.
                execute()
                return unit
            }
        }
    }

    fun execute() {
        when (variant) {
            4 -> {
                val value = second as FieldValue
                val selection = value.selection
                val state = first as SnapshotState
                // The state is replaced only when the selection or the composition range differs,
                // so a value that differs only in text leaves the state untouched.
                if (!RangeOps.sameRange(selection, (state.value as FieldValue).selection) ||
                    value.composition != (state.value as FieldValue).composition
                ) {
                    state.update(value)
                }
            }
            8 -> {
                val key = first
                Checks.verify(key)
                val state = second as FadeItemsState
                // Items are removed and the owning scope invalidated only when current is
                // non-null, and the scope is invalidated only if it still has a composition.
                if (state.current != null) {
                    val items = state.items
                    Checks.verify(key)
                    items.removeAll(ItemMatcher(1))
                    val scope = state.scope
                    if (scope != null) {
                        val scopeImpl = scope as RecomposeHandleImpl
                        val composition = scopeImpl.composition
                        if (composition != null) {
                            composition.invalidate(scopeImpl, null)
                        }
                    }
                }
            }
            9 -> {
                val driver = first as CompositionDriver
                second as ContentReference
                // The driver's update runs with both optional arguments set to null.
                CompositionDriver.performUpdate(driver, null, null)
            }
            10 -> {
                val set = first as IdentitySet
                val host = second as ControlledHost
                val size = set.size
                // Only the first size entries of the backing values array are read, and each is
                // recorded as a write on the host.
                for (i in 0 until size) {
                    val value = set.values[i]
                    (host as CompositionHost).recordWrite(value)
                }
            }
            11 -> {
                kotlinx.coroutines.a0_2.o((first as ObserverEntry).observer, second as () -> Any?)
            }
            12 -> {
                val node = first as CacheDrawNode
                val params = second as DrawParams
                val cacheScope = node.cacheScope
                // params are set and the result is cleared before onBuildCache runs, so a result
                // left over from an earlier build cannot pass the check below; the builder must
                // produce a new result.
                cacheScope.params = params
                cacheScope.result = null
                node.onBuildCache.invoke(cacheScope)
                if (cacheScope.result == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            13 -> {
                val coordinator = first as LayoutCoordinator
                val canvas = second as DrawCanvas
                coordinator.performDraw(canvas)
            }
            15 -> {
                val state = first as SnapshotState
                // The index advances cyclically; with an array of size 3, index 2 wraps to 0, and
                // an empty array throws ArithmeticException from the modulo.
                state.update(((state.value as Number).toInt() + 1) % (second as Array<*>).size)
            }
            17 -> {
                val client = (first as UpdateHelper).client
                val listener = second as InstallListener?
                synchronized(client) {
                    val registry = client.registry
                    synchronized(registry) {
                        registry.logger.log(4, "unregisterListener", arrayOf<Any>())
                        if (listener == null) {
                            throw NullPointerException("Unregistered Play Core listener should not be null.")
                        }
                        registry.listeners.remove(listener)
                        registry.refresh()
                    }
                }
            }
            18 -> {
                val context = second
                try {
                    // A malformed link or one that no activity can handle is caught, and a long
                    // toast with the error text is shown instead.
                    val uri = Uri.parse(first as String)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    (context as Context).startActivity(intent)
                } catch (e: Exception) {
                    val toastContext = context as Context
                    Toast.makeText(toastContext, toastContext.getString(R.string.error_cannot_open_link), 1).show()
                }
            }
            else -> {
                // Remaining variants open the dispute view; disputeId is always null, and the
                // dispute is stored as Parcelable if its class implements Parcelable, otherwise as
                // Serializable if it implements that, otherwise not at all.
                val dispute = first as Dispute?
                val navController = FragmentNav.findController(second as MessageListFragment)
                val bundle = Bundle()
                bundle.putString("disputeId", null)
                if (Parcelable::class.java.isAssignableFrom(Dispute::class.java)) {
                    bundle.putParcelable("dispute", dispute as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Dispute::class.java)) {
                    bundle.putSerializable("dispute", dispute as Serializable?)
                }
                navController.navigate(R.id.action_report_list_to_view_dispute, bundle)
            }
        }
    }
}
