/*
 * Wraps three untyped arguments, a changed-flags integer and a kind selector in one two-argument
 * composable function. The runtime calls invoke(Composer, Int), which casts first, second and
 * third to the types the chosen branch expects and makes one composable call. The primary
 * constructor takes the fields in order, while the secondary constructor builds kind 5 from typed
 * arguments. Each branch relies on the arguments having been stored with the matching types; a
 * mismatch throws ClassCastException during composition. The object keeps no mutable state of its
 * own.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.PressedInteractionSourceDisposableEffect
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler

import kotlin.jvm.internal.Lambda

import notifications.NotificationItem

import sg.gov.lanmerel.parking.data.Notification

/**
 * The fields are read only inside invoke. kind picks the branch and decides how the other three
 * values are cast, and changed is passed on to the wrapped call, usually with its lowest bit set.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * paddingValues goes first and labelSize second, the reverse of the parameter order, because
     * kind 5 reads first as PaddingValues and second as MutableState<Size>. Swapping them would
     * fail the cast at composition time.
     */
    constructor(
        labelSize: MutableState<*>,
        paddingValues: PaddingValues,
        border: Function2<*, *, *>?,
        changed: Int,
    ) : this(paddingValues, labelSize, border, changed, 5)

    /**
     * This is the entry point for callers that see only Function2. p2 must be a Number, so a boxed
     * Int works, and the Unit result of the typed overload is returned explicitly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Only kinds 4, 5 and 8 read depth, and only to decide whether to skip; the other branches
     * ignore it. Any kind outside 0 to 9 falls through to the NotificationItem branch.
     */
    operator fun invoke(composer: Composer, depth: Int) {
        when (kind) {
            // Branches 0 to 3, 6, 7, 9 and the else branch pass changed or 1, which sets only the
            // lowest bit: 4 becomes 5, and 5 stays 5.
            0 -> PressedInteractionSourceDisposableEffect(
                first as MutableInteractionSource,
                second as MutableState<PressInteraction.Press?>,
                third as MutableMap<Key, PressInteraction.Press>,
                composer,
                changed or 1,
            )

            1 -> LazyLayoutPrefetcher(
                first as LazyLayoutPrefetchState,
                second as LazyLayoutItemContentFactory,
                third as SubcomposeLayoutState,
                composer,
                changed or 1,
            )

            // Kinds 2 and 7 make the same call, once on a LazySaveableStateHolder and once on a
            // plain SaveableStateHolder. In both, second is the key and third is the content.
            2 -> (first as LazySaveableStateHolder).SaveableStateProvider(
                second,
                third as (Composer, Int) -> Unit,
                composer,
                changed or 1,
            )

            3 -> p2.r_2.b(
                first as Modifier,
                second as d0.z_2,
                third as (Composer, Int) -> Unit,
                composer,
                changed or 1,
            )

            4 -> {
                // The masked test passes only when the bits of depth under 0xB equal 2, so depth 2
                // or 6 may skip and depth 3 may not. Skipping also needs the composer to report
                // skipping, and the body then returns right after skipToGroupEnd.
                if ((depth and 0xB) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The colour is read from the State during this composition, so a new value
                // recomposes this scope and provides the new LocalContentColor to the content
                // built from second, third and changed.
                CompositionLocalProvider(
                    arrayOf(LocalContentColor provides (first as State<Color>).value),
                    composableLambda(
                        composer,
                        -1699085201,
                        e0.e_2(second as PaddingValues, third as Function3<*, *, *, *>, changed, 1),
                    ),
                    composer,
                    56,
                )
            }

            5 -> {
                if ((depth and 0xB) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Builds a layout node tagged with the layoutId border, whose drawing goes through
                // DrawLambda with the label size in its packed Long form and the padding. Reading
                // labelSize.value here means a size change recomposes this block.
                val borderModifier = Modifier.layoutId("border")
                val labelSize = (second as MutableState<Size>).value.packedValue
                val paddingValues = first as PaddingValues
                val drawLambda = DrawLambda(2, labelSize, paddingValues)
                val modifier = borderModifier.drawWithContent(drawLambda as ContentDrawScope.() -> Unit)
                val border = third as Function2<Any?, Any?, Any?>?
                val composerImpl = composer as ComposerImpl
                // The measure policy aligns children at TopStart and passes true for propagating
                // minimum constraints. The setters below copy density, layout direction and view
                // configuration from the composition locals onto the node.
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, true, composer)
                composerImpl.startReplaceableGroup(-1323940314)
                val density = composerImpl.consume(LocalDensity)
                val layoutDirection = composerImpl.consume(LocalLayoutDirection)
                val viewConfiguration = composerImpl.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materialized = materializerOf(modifier)
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A new node is created only while the composer is inserting; otherwise the
                // existing node is reused. Reuse is switched off around the four setters and
                // switched back on before the modifier is materialized.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.disableReusing()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composerImpl.enableReusing()
                // Applies the modifier chain, including the border layoutId and the draw step, to
                // the node.
                materialized.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composerImpl.startReplaceableGroup(2058660585)
                composerImpl.startReplaceableGroup(-2137368960)
                composerImpl.startReplaceableGroup(1029492925)
                // border is optional, and when it is null nothing is composed inside the node. Its
                // flags are taken from changed: for changed 0x6000, (0x6000 shr 12) and 0xE gives
                // 6.
                if (border != null) {
                    border.invoke(composer, (changed shr 12) and 0xE)
                }
                org.bouncycastle.jcajce.provider.digest.a_2.s(composerImpl, false, false, false, true)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }

            6 -> (first as ComposableLambdaImpl).invoke(second, third, composer, changed or 1)

            7 -> (first as SaveableStateHolder).SaveableStateProvider(
                second,
                third as (Composer, Int) -> Unit,
                composer,
                changed or 1,
            )

            8 -> {
                if ((depth and 0xB) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Here changed is remapped rather than just flagged. Bits 4 to 6 move to bits 7 to
                // 9 and 0x48 is added, so changed 0x10 becomes 0x80 or 0x48, which is 0xC8.
                ProvideCommonCompositionLocals(
                    first as AndroidComposeView,
                    second as AndroidUriHandler,
                    third as (Composer, Int) -> Unit,
                    composer,
                    ((changed shl 3) and 0x380) or 0x48,
                )
            }

            // This is the same call as kind 8 but typed on the Owner and UriHandler interfaces,
            // and it has no skip check.
            9 -> ProvideCommonCompositionLocals(
                first as Owner,
                second as UriHandler,
                third as (Composer, Int) -> Unit,
                composer,
                changed or 1,
            )

            else -> NotificationItem(
                first as Notification,
                second as String,
                third as b4.c0_2,
                composer,
                changed or 1,
            )
        }
    }
}
