/*
 * Puts several composition-time helpers behind one three-argument function chosen by kind. Through
 * invoke(Modifier, Composer), kinds 0, 1, 2, 7 and 8 build modifiers, and any other kind builds a
 * pager tab indicator. The composed kinds store helper objects with updateRememberedValue and
 * rebuild them only when an input changes or the slot still holds Composer.Empty. Through the
 * Function3 invoke, kinds 3, 4 and 5 run applyChanges against an applier and a slot writer, kind 9
 * sets a typeface span, and other kinds go to the modifier path. data and extra carry the inputs
 * for each kind and are cast to whatever that kind expects.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.NoIndication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.runtimeCheck
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierLocal
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp

import com.google.accompanist.pager.PagerState

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ModifierFactory(
    val kind: Int,
    val data: Any?,
    val extra: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns the modifier for the composed kinds. Only the else branch chains onto modifier;
     * kinds 0, 1, 2, 7 and 8 never read it.
     */
    operator fun invoke(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val c = composer as ComposerImpl
                c.startReplaceableGroup(-353972293)
                val indication = data as Indication?
                val stateHolder = (indication ?: NoIndication).rememberUpdatedInstance(extra as InteractionSource, c)
                c.startReplaceableGroup(1157296644)
                val dirty = c.changed(stateHolder)
                var holder = c.rememberedValue()
                var changed = dirty
                if (changed || holder === empty) {
                    holder = IndicationModifier(stateHolder)
                    c.updateRememberedValue(holder)
                }
                c.endReplaceableGroup()
                val holderState = holder as IndicationModifier
                c.endReplaceableGroup()
                holderState
            }

            1 -> {
                val c = composer as ComposerImpl
                c.startReplaceableGroup(-102778667)
                c.startReplaceableGroup(773894976)
                c.startReplaceableGroup(-492369756)
                // The coroutine scope is created when rememberedValue returns Composer.Empty,
                // which happens on first composition. The same scope, wrapped in its canceller, is
                // reused afterwards and handed to the pointer input block.
                var scopeHolder = c.rememberedValue()
                if (scopeHolder === empty) {
                    val scope = createCompositionCoroutineScope(c)
                    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                    c.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                c.endReplaceableGroup()
                val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                c.endReplaceableGroup()
                c.startReplaceableGroup(-492369756)
                var interactionHolder = c.rememberedValue()
                if (interactionHolder === empty) {
                    // This state starts as null and stays remembered. The dispose lambda and the
                    // pointer input block both receive this same state object.
                    interactionHolder = mutableStateOf(null)
                    c.updateRememberedValue(interactionHolder)
                }
                c.endReplaceableGroup()
                val interactionState = interactionHolder as MutableState<Any?>
                // Gives the pointer input block a State that holds the most recent data callback,
                // so a new lambda from the caller does not change that block's inputs.
                val updatedCallback = rememberUpdatedState(data as (Any?) -> Any?, c)
                val interactionSource = extra as MutableInteractionSource
                c.startReplaceableGroup(511388516)
                // The dispose lambda is recreated when either the state or the source changes, but
                // the DisposableEffect itself restarts only when interactionSource changes.
                val changed = c.changed(interactionState) or c.changed(interactionSource)
                var disposeEffect = c.rememberedValue()
                if (changed || disposeEffect === empty) {
                    disposeEffect = DisposableInteractionLambda(interactionState, interactionSource, 3)
                    c.updateRememberedValue(disposeEffect)
                }
                c.endReplaceableGroup()
                DisposableEffect(interactionSource, disposeEffect as (Any?) -> Any?, c)
                // pointerInput is keyed on interactionSource alone, so its block restarts only
                // when the source changes.
                val result = Modifier.pointerInput(
                    interactionSource,
                    c0.s1_2(coroutineScope, interactionState, interactionSource, updatedCallback, null),
                )
                c.endReplaceableGroup()
                result
            }

            2 -> {
                val c = composer as ComposerImpl
                c.startReplaceableGroup(759876635)
                val targetCalculation = data as () -> Offset
                var targetHolder = org.bouncycastle.jcajce.provider.digest.a_2.f(c, -1589795249, -492369756)
                if (targetHolder === empty) {
                    // derivedStateOf wraps data, so reading targetState.value reruns the
                    // calculation only after a state it read has changed. The result is stored
                    // once with updateRememberedValue and reused afterwards.
                    targetHolder = derivedStateOf(targetCalculation)
                    c.updateRememberedValue(targetHolder)
                }
                c.endReplaceableGroup()
                val targetState = targetHolder as State<Offset>
                c.startReplaceableGroup(-492369756)
                var animatableHolder = c.rememberedValue()
                if (animatableHolder === empty) {
                    // The Animatable is created once, starting at the target value of that moment,
                    // and later target changes do not recreate it. The LaunchedEffect keyed on
                    // Unit starts its coroutine once for as long as this call stays in
                    // composition.
                    val initialValue = targetState.value
                    val threshold = Offset(d0.r_2.c)
                    animatableHolder = Animatable(initialValue, d0.r_2.b, threshold)
                    c.updateRememberedValue(animatableHolder)
                }
                c.endReplaceableGroup()
                val animatable = animatableHolder as Animatable<Offset, AnimationVector2D>
                LaunchedEffect(Unit, d0.q_2(targetState, animatable, null), c)
                val animationState = animatable.internalState
                c.endReplaceableGroup()
                val modifierFactory = extra as (Any?) -> Any?
                c.startReplaceableGroup(1157296644)
                val changed = c.changed(animationState)
                var valueProvider = c.rememberedValue()
                if (changed || valueProvider === empty) {
                    // The provider passed to extra is compared with c.changed, so it is rebuilt
                    // only when a different animation state object arrives.
                    valueProvider = StateValueLambda(animationState, 4)
                    c.updateRememberedValue(valueProvider)
                }
                c.endReplaceableGroup()
                val result = modifierFactory.invoke(valueProvider) as Modifier
                c.endReplaceableGroup()
                result
            }

            7 -> {
                val c = composer as ComposerImpl
                c.startReplaceableGroup(410346167)
                c.startReplaceableGroup(773894976)
                c.startReplaceableGroup(-492369756)
                var scopeHolder = c.rememberedValue()
                if (scopeHolder === empty) {
                    val scope = createCompositionCoroutineScope(c)
                    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                    c.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                c.endReplaceableGroup()
                val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                c.endReplaceableGroup()
                // A dispatcher supplied in data is used as is. When data is null, a dispatcher is
                // remembered so the same one survives recompositions.
                var dispatcher = data as NestedScrollDispatcher?
                c.startReplaceableGroup(100475956)
                if (dispatcher == null) {
                    c.startReplaceableGroup(-492369756)
                    var dispatcherHolder = c.rememberedValue()
                    if (dispatcherHolder === empty) {
                        dispatcherHolder = NestedScrollDispatcher()
                        c.updateRememberedValue(dispatcherHolder)
                    }
                    c.endReplaceableGroup()
                    dispatcher = dispatcherHolder as NestedScrollDispatcher
                }
                c.endReplaceableGroup()
                val connection = extra as NestedScrollConnection
                c.startReplaceableGroup(1618982084)
                // A change of connection, dispatcher or scope rebuilds the modifier local, and
                // only then is the dispatcher's originNestedScrollScope set to the current scope.
                val changed = c.changed(connection) or c.changed(dispatcher) or c.changed(coroutineScope)
                var modifierLocal = c.rememberedValue()
                if (changed || modifierLocal === empty) {
                    dispatcher.originNestedScrollScope = coroutineScope
                    modifierLocal = NestedScrollModifierLocal(dispatcher, connection)
                    c.updateRememberedValue(modifierLocal)
                }
                c.endReplaceableGroup()
                val result = modifierLocal as NestedScrollModifierLocal
                c.endReplaceableGroup()
                result
            }

            8 -> {
                val c = composer as ComposerImpl
                c.startReplaceableGroup(664422852)
                val density = c.consume(LocalDensity)
                val viewConfiguration = c.consume(LocalViewConfiguration)
                c.startReplaceableGroup(1157296644)
                // The filter is keyed on density alone, so a new viewConfiguration without a
                // density change keeps the old filter.
                val changed = c.changed(density)
                var filterHolder = c.rememberedValue()
                if (changed || filterHolder === empty) {
                    filterHolder = SuspendingPointerInputFilter(viewConfiguration, density)
                    c.updateRememberedValue(filterHolder)
                }
                c.endReplaceableGroup()
                // keys is spread after the filter in the effect keys: keys [a, b] gives [filter,
                // a, b], and an empty array keys the effect on the filter only.
                val keys = data as Array<Any?>
                val block = extra as Function2<Any?, Any?, Any?>
                val filter = filterHolder as SuspendingPointerInputFilter
                // The effect restarts whenever the filter or any of the given keys change.
                LaunchedEffect(arrayOf<Any?>(filter, *keys), j1.g0_2(filter, block, null), c)
                c.endReplaceableGroup()
                filter
            }

            else -> {
                val c = composer as ComposerImpl
                c.startReplaceableGroup(-1190201665)
                val pagerState = data as PagerState
                val result: Modifier
                // With no pages the incoming modifier is returned unchanged. Otherwise
                // tabPositions must have an entry at currentPage, or the list indexing below
                // throws.
                if (pagerState.pageCount == 0) {
                    c.endReplaceableGroup()
                    result = modifier
                } else {
                    val tabPositions = extra as List<TabPosition>
                    val currentTab = tabPositions[pagerState.currentPage]
                    // An animation target page, when set, replaces the scroll-based choice and may
                    // lie several pages away from currentPage.
                    val animationTargetPage = pagerState.animationTargetPageState.value as Int?
                    var targetPage: Int
                    if (animationTargetPage == null) {
                        // When no scroll is in progress, or the offset's magnitude is below 0.001,
                        // the indicator stays on the current page.
                        if (!pagerState.isScrollInProgress) {
                            targetPage = pagerState.currentPage
                        } else if (Math.abs(pagerState.currentPageOffset) < 0.001f) {
                            targetPage = pagerState.currentPage
                        } else if (pagerState.currentPageOffset < 0.0f) {
                            // A negative offset points to the previous page, clamped at 0:
                            // currentPage 0 with offset -0.3 stays on page 0.
                            targetPage = pagerState.currentPage - 1
                            if (targetPage < 0) {
                                targetPage = 0
                            }
                        } else {
                            // A positive offset points to the next page, clamped to pageCount - 1
                            // unless the pager loops, in which case the limit is Int.MAX_VALUE.
                            // For example, pageCount 3, currentPage 2 and offset 0.4 give 3, which
                            // is clamped to 2.
                            targetPage = pagerState.currentPage + 1
                            var lastPage: Int
                            if (pagerState.infiniteLoop) {
                                lastPage = Int.MAX_VALUE
                            } else {
                                lastPage = pagerState.pageCount - 1
                                if (lastPage < 0) {
                                    lastPage = 0
                                }
                            }
                            if (targetPage > lastPage) {
                                targetPage = lastPage
                            }
                        }
                    } else {
                        targetPage = animationTargetPage
                    }
                    // getOrNull gives null when targetPage has no tab, for example when a looping
                    // pager's target runs past the list. The indicator then stays on the current
                    // tab.
                    val targetTab = tabPositions.getOrNull(targetPage)
                    val indicatorOffset: Dp
                    val indicatorWidth: Dp
                    if (targetTab != null) {
                        val targetDistance = Math.abs(targetPage - pagerState.currentPage)
                        // The offset is divided by the page distance, which is at least 1. Offset
                        // -0.25 from page 1 towards page 0 gives fraction 0.25, a quarter of the
                        // way from tab 1 to tab 0, and offset 0.6 with a target three pages away
                        // gives 0.2.
                        val fraction = Math.abs(pagerState.currentPageOffset / Math.max(targetDistance, 1))
                        indicatorOffset = lerp(currentTab.left, targetTab.left, fraction)
                        indicatorWidth = Dp(Math.abs(lerp(currentTab.width, targetTab.width, fraction).value))
                    } else {
                        indicatorOffset = currentTab.left
                        indicatorWidth = currentTab.width
                    }
                    // fillMaxWidth followed by wrapContentSize(BottomStart) pins the indicator to
                    // the bottom start of the full row width. The offset and width calls then
                    // place and size it over the interpolated tab.
                    result = modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.BottomStart)
                        .offset(x = indicatorOffset)
                        .width(indicatorWidth)
                    c.endReplaceableGroup()
                }
                result
            }
        }
    }

    /**
     * Applies one slot-table change for kinds 3, 4 and 5, and for any other kind moves the current
     * group into a movable content state. rememberManager is not read by any branch.
     */
    fun applyChanges(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        when (kind) {
            // Kind 3 passes the composition of the ComposerImpl held in extra to the data
            // callback.
            3 -> (data as (Any?) -> Any?).invoke((extra as ComposerImpl).composition)

            4 -> {
                // Kind 4 moves the writer forward to the group at the anchor. It stores in the
                // IntRef how many nodes come before that group inside its nearest enclosing node,
                // and moves the applier down into each node group that contains the destination.
                val nodeIndexRef = data as Ref.IntRef
                val destination = slots.anchorIndex(extra as Anchor)
                // The destination must lie after the writer's current group, or runtimeCheck
                // fails.
                runtimeCheck(slots.currentGroup < destination)
                ComposerImpl.positionToParentOf(slots, applier, destination)
                val original = slots.currentGroup
                // Walk up to the closest enclosing node group.
                var parent = slots.parent
                while (parent >= 0 && !slots.isNode(parent)) {
                    parent = slots.parent(parent)
                }
                // Counting starts just after the enclosing node, or at 0 when no node encloses the
                // group. A group that contains original is entered, and the count resets if that
                // group is itself a node. Any other group adds 1 if it is a node, or its nodeCount
                // if not, and is skipped whole. Siblings holding 1 and 3 nodes give nodeIndex 4.
                var index = parent + 1
                var nodeIndex = 0
                while (index < original) {
                    if (slots.indexInGroup(original, index)) {
                        if (slots.isNode(index)) {
                            nodeIndex = 0
                        }
                        index++
                        continue
                    }
                    nodeIndex += if (slots.isNode(index)) 1 else slots.nodeCount(index)
                    index += slots.groupSize(index)
                }
                var currentGroup: Int
                // The same rule continues from the current group to the destination. Groups that
                // contain it are entered with startGroup, node groups also move the applier down
                // and reset the count, and skipGroup adds the nodes of each group passed over.
                while (true) {
                    currentGroup = slots.currentGroup
                    if (currentGroup >= destination) {
                        break
                    }
                    if (slots.indexInGroup(destination, currentGroup)) {
                        if (slots.isNode) {
                            (applier as Applier<Any?>).down(slots.node(slots.currentGroup))
                            nodeIndex = 0
                        }
                        slots.startGroup()
                        continue
                    }
                    nodeIndex += slots.skipGroup()
                }
                // runtimeCheck fails if the walk stepped past the destination instead of landing
                // on it.
                runtimeCheck(currentGroup == destination)
                nodeIndexRef.element = nodeIndex
            }

            5 -> {
                // Kind 5 moves the group at the anchor out of the table held in data to the
                // writer's position, with beginInsert and endInsert around the move.
                slots.beginInsert()
                val insertTable = data as SlotTable
                val anchor = extra as Anchor
                slots.moveFrom(insertTable, insertTable.anchorIndex(anchor))
                slots.endInsert()
            }

            else -> {
                val composerImpl = data as ComposerImpl
                val reference = extra as MovableContentStateReference
                // Any other kind moves the writer's current group into a new SlotTable, inside one
                // marked group whose first slot is null. That table then becomes the movable
                // content state for the reference.
                val slotTable = SlotTable()
                val writer = slotTable.openWriter()
                // The writer is closed in finally, so the new table is closed even if the move
                // throws.
                try {
                    writer.beginInsert()
                    writer.startGroup(126665345, null, false, Composer.Empty)
                    writer.markGroup()
                    writer.update(null)
                    slots.moveTo(null, writer)
                    writer.skipGroup()
                    writer.endGroup()
                    writer.endInsert()
                } finally {
                    writer.close()
                }
                val state = MovableContentState(slotTable)
                composerImpl.parentContext.movableContentStateResolved(reference, state)
            }
        }
    }

    /**
     * Dispatches calls made through Function3. Kinds 3 to 5 read the arguments as applier, slot
     * writer and remember manager, and kind 9 reads them as a span style with start and end
     * offsets. Any other kind passes the first two to the modifier overload and ignores p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            3, 4, 5 -> {
                applyChanges(p1 as Applier<*>, p2 as SlotWriter, p3 as RememberManager)
                Unit
            }

            9 -> {
                val userData = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = data as Spannable
                val resolveTypeface = extra as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Any?
                val fontWeight = userData.fontWeight ?: FontWeight.Normal
                val fontStyle = FontStyle(userData.fontStyle?.value ?: 0)
                val fontSynthesis = FontSynthesis(userData.fontSynthesis?.value ?: 1)
                // The resolver's result must be a Typeface. The span covers start up to end with
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take this
                // typeface.
                val typeface = resolveTypeface(userData.fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                spannable.setSpan(TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                Unit
            }

            else -> invoke(p1 as Modifier, p2 as Composer)
        }
    }
}
