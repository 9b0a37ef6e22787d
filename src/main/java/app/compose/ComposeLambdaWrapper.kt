/*
 * ComposeLambdaWrapper packs many small Compose callbacks into one two-argument function object,
 * with `that`, `fn` and `arg` holding the captured values. The two-argument invoke handles the
 * non-composable bodies: kind 2 measures content through subcomposition, and kind 17 pushes values
 * into pager pages. Every other kind is forwarded to the composer overload, with p1 read as the
 * Composer and p2 as the changed flags. Kind 2 nests a kind-1 wrapper so that the captured content
 * runs inside subcompose.
 */
package app.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuVerticalPadding
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import app.nestedscroll.ScrollContent
import app.pager.PagerState
import app.parking.ui2.NotificationItem
import app.parking.ui2.NotificationList
import java.util.Arrays
import kotlin.math.floor
import sg.gov.lanmerel.parking.data.Dispute
import sg.gov.lanmerel.parking.data.Notification
import sg.gov.lanmerel.parking.ui.notifications.MessageListFragment

// Shared lambda class; [kind] selects which captured body runs.
class ComposeLambdaWrapper(val that: Any?, val fn: Any?, val arg: Int, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Puts the modifier in `that` and the optional content in `fn`, with kind fixed at 5, which is
     * the layout the kind-5 branch reads back.
     */
    constructor(content: ((Composer, Int) -> Unit)?, modifier: Modifier, changed: Int) : this(modifier, content, changed, 5)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // Wraps the measure scope and incoming constraints so the content can read the
                // constraints it is being measured under.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                // Unit is the only slot id, so the same slot is reused on every measure pass. The
                // kind-1 wrapper gets this wrapper's `fn` as its function and boxScope as its
                // argument, so the content receives boxScope.
                val measurables = scope.subcompose(
                    Unit,
                    composableLambdaInstance(-1945019079, true, ComposeLambdaWrapper(fn, boxScope, arg, 1))
                )
                // The MeasurePolicy held in `that` is the receiver, and its MeasureResult is
                // returned directly instead of Unit.
                return with(that as MeasurePolicy) { scope.measure(measurables, constraints) }
            }
            17 -> {
                // The pager position is split into a whole page index and a fraction. For example,
                // 2.25 gives index 2 and fraction 0.25. Because floor is used, -0.5 gives index -1
                // and fraction 0.5.
                val x = (p1 as Number).toFloat()
                val index = floor(x).toInt()
                val pagerState = that as PagerState
                val values = fn as IntArray
                var i = 0
                for (page in pagerState.pages) {
                    // For example, with offset 1, arg 3, index 2 and page i = 0, the position is 0
                    // - 1 + 6 = 5. That page gets values[5] when the array has at least six
                    // entries and null otherwise.
                    val position = i - pagerState.offset + arg * index
                    page.state.value = if (position >= 0 && position <= values.size - 1) values[position] else null
                    i++
                }
                pagerState.setFraction(x - index)
            }
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }

    /**
     * The changed flags are used only by the branches that check for skipping. The other branches
     * pass arg, the caller's saved flags, with its lowest bit set.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> Canvas(that as Modifier, fn as (DrawScope) -> Unit, composer, arg or 1)
            1 -> {
                // When the masked flags equal 2 and the composer is skipping, the whole group is
                // skipped and nothing below runs. Kinds 4, 5, 7, 8, 9, 10, 11 and 12 open with the
                // same check.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (that as Function3<Any?, Composer, Int, Unit>).invoke(fn, composer, (arg shr 6) and 0x70)
            }
            3 -> w8.a_2.n(that as x.r_2, fn as x.p0_2, composer, arg or 1)
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val holder = that as y.u_2
                // The object from m0 is built inside its own replaceable group. It is given the
                // value read from the composition local q0.n_2.a and handed to holder.b before
                // `fn` runs with the holder.
                composer.startReplaceableGroup(15454635)
                val stateHolder = v6.a_2.m0(arrayOf(), q0.i_2.d, q0.j_2.c, composer, 4) as q0.i_2
                stateHolder.c = composer.consume(q0.n_2.a) as q0.k_2
                composer.endReplaceableGroup()
                holder.b.c(stateHolder)
                (fn as Function3<Any?, Composer, Int, Unit>).invoke(holder, composer, ((arg shl 3) and 0x70) or 8)
            }
            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Each branch has its own group key, so switching between the fallback and the
                // supplied content does not reuse the other branch's slots.
                val f = fn as ((Composer, Int) -> Unit)?
                if (f == null) {
                    composer.startReplaceableGroup(1275643833)
                    c0.c_2.b(that as Modifier, composer, (arg shr 3) and 0xe)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1275643903)
                    f(composer, (arg shr 6) and 0xe)
                    composer.endReplaceableGroup()
                }
            }
            6 -> h1.c_2.e(that as d0.z_2, fn as (Composer, Int) -> Unit, composer, arg or 1)
            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The body1 style from the captured Typography becomes the text style, and `fn` is
                // wrapped in a remembered composable lambda.
                ProvideTextStyle(
                    (that as Typography).body1,
                    composableLambda(composer, 181426554, true, e0.u0_2(fn as (Composer, Int) -> Unit, arg, 2)),
                    composer,
                    48
                )
            }
            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The vertical padding is applied first, then width is pinned to the widest
                // child's intrinsic width, then the column becomes scrollable with a remembered
                // scroll state.
                val sized = (that as Modifier).padding(vertical = DropdownMenuVerticalPadding).width(IntrinsicSize.Max)
                val scrolled = sized.verticalScroll(rememberScrollState(composer))
                val content = fn as Function3<Any?, Composer, Int, Unit>
                // Only bits 10 to 12 of arg are kept.
                val contentChanged = arg and 0x1c00
                // Expanded column layout node around the content
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val materialized = materializerOf(scrolled)
                // contentChanged holds only bits 10 to 12, so shifting it left by 3 puts them at
                // bits 13 to 15. The 0x70 mask then leaves 0, so this value is always 6.
                val layoutChanged = ((((contentChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // The node is created only while inserting and reused otherwise. Measure policy,
                // density, layout direction and view configuration are set between disableReusing
                // and enableReusing, and the modifier is materialized after that.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materialized.invoke(SkippableUpdater(composer), composer, (layoutChanged shr 3) and 0x70)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                if ((((layoutChanged shr 9) and 0xe) and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // ColumnScopeInstance is the receiver. For example, contentChanged 0x1c00
                    // gives (0x1c00 shr 6) and 0x70 = 0x70, and or 6 makes it 0x76.
                    content.invoke(ColumnScopeInstance, composer, ((contentChanged shr 6) and 0x70) or 6)
                }
                org.bouncycastle.jcajce.provider.digest.a_2.s(composer as ComposerImpl, false, false, true, false)
                composer.endReplaceableGroup()
            }
            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = that as Function3<Any?, Composer, Int, Unit>
                fn as h1.c_2
                // The content gets null as its first argument.
                content.invoke(null, composer, (arg shr 9) and 0x70)
            }
            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The captured value in `that` is bound to the composition local e0.r1_2.a for as
                // long as `fn` is composing.
                CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(e0.r1_2.a.provides(that as c0.y0_2)),
                    fn as (Composer, Int) -> Unit,
                    composer,
                    ((arg shr 15) and 0x70) or 8
                )
            }
            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ag.d_2.C(fn)
                throw NullPointerException()
            }
            // Passes the captured list to the three-argument content in `that`.
            12 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (that as Function3<Any?, Composer, Int, Unit>).invoke(fn as List<*>, composer, ((arg shr 9) and 0x70) or 8)
            }
            13 -> ProvideTextStyle(that as TextStyle, fn as (Composer, Int) -> Unit, composer, arg or 1)
            14 -> {
                val values = that as Array<ProvidedValue<*>>
                // The provider receives a fresh copy of the captured array instead of the array
                // itself.
                CompositionLocalProvider(Arrays.copyOf(values, values.size), fn as (Composer, Int) -> Unit, composer, arg or 1)
            }
            // `fn` becomes the first argument of the captured ComposableLambda.
            15 -> (that as ComposableLambda).invoke(fn, composer, arg or 1)
            16 -> ProvideAndroidCompositionLocals(that as AndroidComposeView, fn as (Composer, Int) -> Unit, composer, arg or 1)
            // Kinds 18 to 20, and any kind not matched above, call an app composable with `that`
            // and `fn` as its arguments.
            18 -> NotificationItem(that as Notification, fn as String, composer, arg or 1)
            19 -> NotificationList(that as List<*>, fn as ScrollContent, composer, arg or 1)
            20 -> (that as MessageListFragment).DisputeItem(fn as Dispute, composer, arg or 1)
            else -> (that as MessageListFragment).PagedDisputes(fn as kotlinx.coroutines.flow.g_2, composer, arg or 1)
        }
    }
}
