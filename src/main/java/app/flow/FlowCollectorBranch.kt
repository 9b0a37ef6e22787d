/*
 * Routes every emitted value through a branch chosen by mode. The branches index values, animate
 * an offset, update ripples and a state layer, wrap and tag paging data and hints, drain queued
 * items, run a side effect, send a one-time START signal, and look up a preference. Each branch
 * casts target and downstream to the types it needs, so a mismatched pair throws
 * ClassCastException on the first emit. Most branches emit into target as the next collector,
 * modes 0, 1 and 5 drive target directly, and modes 8 and 11 emit into downstream.
 */
package app.flow

import app.ui.AuthClient
import app.ui.Easings
import app.ui.TweenSpec
import geometry.Offset
import interaction.Cancel
import interaction.DragCancel
import interaction.DragStart
import interaction.DragStop
import interaction.Focus
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.Release
import interaction.Unfocus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import paging.GenerationalHintFlow
import paging.GenerationalViewportHint
import paging.LoadType
import paging.PageFetcherSnapshot
import paging.PagingData
import paging.PagingFlowLambda
import paging.PrefetchLambda
import paging.SharedPagingData
import paging.ViewportHint
import preferences.MapPreferences
import preferences.PreferenceKey
import preferences.Preferences
import queue.QueuedItem
import ripple.AnimateStateLayerLambda
import ripple.FadeStateLayerLambda
import ripple.RippleAlpha
import ripple.RippleAnimations
import ripple.RippleInstance
import runtime.State
import settings.KeyName

/**
 * Collector whose behaviour is chosen by [mode]; [target] and [downstream] hold
 * the values that mode works with.
 */
class FlowCollectorBranch(
    val mode: Int,
    val target : Any,
    val downstream: Any) : FlowCollector<Any?> {

    /**
     * The BooleanRef in target latches, so counts 0, 1, 2 emit nothing, START, nothing, and a
     * later drop to 0 and rise again sends nothing.
     */
    suspend fun emitStartOnce(count: Int) {
        val self = target as Ref.BooleanRef
        if (count > 0 && !self.element) {
            self.element = true
            (downstream as FlowCollector<SharingCommand>).emit(SharingCommand.START)
        }
    }
    override suspend fun emit(value: Any?) {
        // These are local copies, so each branch's bare as casts smart-cast them for the rest of
        // that branch.
        val d = downstream
        val p = target
        when(mode){
            10 -> {
                p as FlowCollector<IndexedValue<Any?>>
                d as Ref.IntRef
                // The post-increment returns the old value, so the first emit gets index 0 and the
                // shared IntRef then holds 1; one emit past Int.MAX_VALUE yields a negative index.
                val index = d.element++
                // the counter wrapped around
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                p.emit(IndexedValue(index, value))
            }
            0 -> {
                val targetValue = (value as Offset).packedValue
                p as AuthClient
                // animate only between two specified positions on different lines, else jump
                val hasChanged =
                    e0_2.m0((p.currentValue() as Offset).packedValue) && e0_2.m0(targetValue) &&
                        Offset.getY((p.currentValue() as Offset).packedValue) != Offset.getY(targetValue)

                // The animation runs in its own coroutine launched in downstream's scope, so emit
                // returns without waiting for it.
                if (hasChanged) {
                    (d as CoroutineScope).launch(
                        block = AnimateToTargetLambda(p, targetValue, null)
                    )
                } else {
                    p.snapTo(Offset(targetValue))
                }
            }
            1 -> {
                val event = value as Interaction
                p as RippleInstance
                // A press starts a ripple in downstream's scope; a release or cancel removes the
                // ripple of the press it carries.
                when (event) {
                    is Press -> p.addRipple(event, d as CoroutineScope)
                    is Release -> p.removeRipple(event.press)
                    is Cancel -> p.removeRipple(event.press)
                    else -> {
                        val scope = d as CoroutineScope
                        val now = p.stateLayer
                            // Enters, focuses and drag starts are appended, their ending events
                            // remove the paired start, and any other type returns from emit at
                            // once.
                            when (event) {
                                is HoverEnter -> now.interactions.add(event)
                                is HoverExit -> now.interactions.remove(event.enter)
                                is Focus -> now.interactions.add(event)
                                is Unfocus -> now.interactions.remove(event.focus)
                                is DragStart -> now.interactions.add(event)
                                is DragStop -> now.interactions.remove(event.start)
                                is DragCancel -> now.interactions.remove(event.start)
                                else -> return
                            }
                        // The newest remaining interaction decides the layer; for example, a
                        // HoverExit for an older hover while a later Focus is still last returns
                        // early.
                        val newTarget = now.interactions.lastOrNull() as Interaction?
                        if (now.currentInteraction == newTarget) return
        
                        val easing = Easings.linear
                        
                        if (newTarget != null) {
                            
                            // The alpha is picked from the event just handled, not from newTarget,
                            // and events that only remove an entry give 0.0f.
                            val holdAngle = when (event) {
                                is HoverEnter -> ((now.rippleAlpha as State<*>).value as RippleAlpha).hoveredAlpha
                                is Focus -> ((now.rippleAlpha as State<*>).value as RippleAlpha).focusedAlpha
                                is DragStart -> ((now.rippleAlpha as State<*>).value as RippleAlpha).draggedAlpha
                                else -> 0.0f
                            }
                            // The enter tween is chosen by the new top interaction, with hover and
                            // unmatched types on the default spec.
                            val animSpecRot: TweenSpec = when (newTarget) {
                                is HoverEnter -> RippleAnimations.defaultSpec
                                is Focus -> TweenSpec(45, easing, 2)
                                is DragStart -> TweenSpec(45, easing, 2)
                                else -> RippleAnimations.defaultSpec
                            }
                            scope.launch(block = AnimateStateLayerLambda(now, holdAngle, animSpecRot, null))
                        } else {
                            // With the list empty the layer fades, and the tween follows the
                            // interaction being left, so only ending a drag uses TweenSpec(150,
                            // ...).
                            val exitSpecRot: TweenSpec = when (now.currentInteraction) {
                                is HoverEnter -> RippleAnimations.defaultSpec
                                is Focus -> RippleAnimations.defaultSpec
                                is DragStart -> TweenSpec(150, easing, 2)
                                else -> RippleAnimations.defaultSpec
                            }
                            scope.launch(block = FadeStateLayerLambda(now, exitSpecRot, null))
                        }
                        // This is stored after the launch so the next event compares against it
                        // and a later fade picks its tween from it.
                        now.currentInteraction = newTarget
                    }
                }
            }
            2 -> {
                val value = value as PagingData

                p as FlowCollector<SharedPagingData>
                d as PagingFlowLambda
                // Each PagingData is paired with the scope captured by the PagingFlowLambda held
                // in downstream.
                val scope = d.captured as CoroutineScope
                p.emit(SharedPagingData(scope, value))
            }
            3 -> {
                p as FlowCollector<PagingData>
                val c = value as SharedPagingData
                // Plain PagingData is rebuilt from the wrapper's accumulated downstream flow and
                // its parent's receiver.
                p.emit(PagingData(c.accumulated.downstreamFlow, c.parent.receiver))
            }
            4 -> {
                p as FlowCollector<Any?>
                val v = (value as ib.h_2).d
                // A null d is dropped rather than forwarded.
                if (v != null){
                    p.emit(v)
                }
            }
            5 -> {
                value as GenerationalViewportHint
                d as LoadType
                p as PageFetcherSnapshot
                // The load runs inside emit, so the next hint is not collected until doLoad
                // returns.
                p.doLoad(d, value)
            }
            6 -> {
                p as FlowCollector<GenerationalViewportHint>
                value as ViewportHint
                d as GenerationalHintFlow
                // Each hint is tagged with the generation id read from downstream at the moment it
                // arrives.
                val uptime = d.generationId
                p.emit(GenerationalViewportHint(uptime, value))
            }
            7 -> {
                p as FlowCollector<ViewportHint>
                value as ViewportHint
                d as PagingFlowLambda
                val duration = (d.captured as PrefetchLambda).snapshot.config
                val neg = value.presentedItemsBefore * -1
                // A hint passes only when a negated count exceeds prefetchDistance; with distance
                // 3, presentedItemsBefore -5 gives 5 > 3 and is emitted, while -2 before and -1
                // after are dropped.
                if (neg > duration.prefetchDistance || (value.presentedItemsAfter * -1) > duration.prefetchDistance) {
                    p.emit(value)
                }
            }
            8 -> {
                d as FlowCollector<Any?>
                value as QueuedItem
                // The item is forwarded before the deferred completes, so anyone awaiting it
                // resumes only after downstream's emit has returned.
                d.emit(value.item)
                val continuation = value.completion as CompletableDeferred<Unit>
                continuation.complete(Unit)
            }
            9 -> {
                p as FlowCollector<Any?>
                d as suspend (Any?) -> Unit
                // The action finishes before the value is forwarded; if it throws, the value is
                // not emitted.
                d.invoke(value)
                p.emit(value)
            }
            11 -> {
                emitStartOnce((value as Number).toInt())
            }
            else ->{
                val value = value as Preferences
                d as KeyName
                p as FlowCollector<Any?>
                // The KeyName text becomes a PreferenceKey, and whatever the map lookup returns
                // for it is emitted unchanged.
                val key = d.value
                val entry = PreferenceKey(key) 
                val result = (value as MapPreferences).preferencesMap[entry]
                p.emit(result)
            }
        }
    }
}
