/*
 * Runs one of several unrelated jobs, chosen by kind, on three captured values whose types depend
 * on the kind. invoke handles kinds 0 to 2 and 7 itself. Kinds 3 to 6 and 8 go to runAction and
 * return Unit, and every other kind goes to executeProxyLoad, which returns a list. Each branch
 * casts primary, secondary and extra to the types it expects, so a kind paired with other types
 * throws ClassCastException.
 */
package app.compose

import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.view.View

/**
 * Zero-argument lambda whose behaviour is selected by [kind], working on up to three
 * captured values.
 */
class LazyValueLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val extra: Any?,
) : Function0<Any> {

    /**
     * Builds kind 1 with the order swapped: rangeState goes to primary and contentState to
     * secondary.
     */
    constructor(contentState: h0.a1_2, rangeState: h0.a1_2, itemProvider: x.g_2) :
        this(1, rangeState, contentState, itemProvider)

    override fun invoke(): Any = when (kind) {
        // Applies the function held in secondary to primary to get a Long. That Long is combined
        // with the Long in extra through x0.c_2.g only when e0_2.m0 accepts both; otherwise the
        // result is x0.c_2.d.
        0 -> {
            val offsetFunction = (secondary as h0.j2_2).getValue() as (h2.b_2) -> Any?
            val minAnchor = (offsetFunction.invoke(primary as h2.b_2) as x0.c_2).a
            val outerState = extra as h0.f2_2
            val sum = if (kotlinx.coroutines.e0_2.m0((outerState.getValue() as x0.c_2).a) &&
                kotlinx.coroutines.e0_2.m0(minAnchor)
            ) {
                x0.c_2.g((outerState.getValue() as x0.c_2).a, minAnchor)
            } else {
                x0.c_2.d
            }
            x0.c_2(sum)
        }
        1 -> {
            // The function in secondary fills a fresh x.k0_2. If its c is null, jb.p_2.c is used
            // instead before x.u_2 is built.
            val scope = x.k0_2()
            ((secondary as h0.j2_2).getValue() as (x.k0_2) -> Any?).invoke(scope)
            val range = (primary as h0.j2_2).getValue() as zb.g_2
            val items = scope.c ?: jb.p_2.c
            val provider = extra as x.g_2
            x.u_2(scope.b, range, items, provider)
        }
        2 -> {
            val firstIndex = ((primary as () -> Any?).invoke() as Number).toInt()
            val windowSize = ((secondary as () -> Any?).invoke() as Number).toInt()
            val extraCount = ((extra as () -> Any?).invoke() as Number).toInt()

            // Integer division rounds down to a multiple of windowSize. For example, firstIndex
            // 23, windowSize 10 and extraCount 5 give windowStart 20 and bounds 15 and 35. A
            // windowSize of 0 throws ArithmeticException.
            val windowStart = firstIndex / windowSize * windowSize
            // The lower bound is clamped at zero. With the same sizes, firstIndex 3 gives
            // windowStart 0 and bounds 0 and 15.
            ga.u_2.Y0(Math.max(windowStart - extraCount, 0), windowStart + windowSize + extraCount)
        }
        3, 4, 5, 6 -> {
            runAction()
            Unit
        }
        7 -> {
            val textInfo = (primary as v1.h_2).a.getValue() as BoringLayout.Metrics?
            val text = secondary as CharSequence
            val paint: Paint = extra as TextPaint
            // The metrics width is used when present. Otherwise the desired width is rounded up,
            // so 120.2 becomes 121.
            val baseWidth: Float = textInfo?.width?.toFloat()
                ?: Math.ceil(Layout.getDesiredWidth(text, 0, text.length, extra as TextPaint).toDouble()).toFloat()

            // Only nonzero Spanned text can be adjusted. nextSpanTransition from -1 returns
            // text.length only when no span of that type starts or ends earlier. So nonzero letter
            // spacing, or any x1.f or x1.e_2 span, adds 0.5 and turns 121 into 121.5.
            val needsAdjust = if (baseWidth != 0.0f && text is Spanned) {
                val noLetterSpacing = paint.letterSpacing == 0.0f
                if (noLetterSpacing &&
                    text.nextSpanTransition(-1, text.length, x1.f::class.java) == text.length &&
                    text.nextSpanTransition(-1, text.length, x1.e_2::class.java) == text.length
                ) {
                    false
                } else {
                    true
                }
            } else {
                false
            }

            if (needsAdjust) baseWidth + 0.5f else baseWidth
        }
        8 -> {
            runAction()
            Unit
        }
        9 -> {
            executeProxyLoad()
        }
        10 -> {
            executeProxyLoad()
        }
        11 -> {
            executeProxyLoad()
        }
        else -> {
            executeProxyLoad()
        }
    }

    /**
     * Kinds 9 and 10 pass a certificate list through the b of the nc.f in primary. Every other
     * kind that reaches here picks the proxies for the request.
     */
    fun executeProxyLoad(): List<*> = when (kind) {
        9 -> {
            val cleaner = (primary as nc.f).b
            val certs = secondary as List<java.security.cert.Certificate>
            val hostname = extra as String
            val chain = if (cleaner != null) {
                // If b returns null, the original certificates are kept. Every element must be an
                // X509Certificate, or the map throws ClassCastException.
                cleaner.b(hostname, certs) ?: certs
            } else {
                certs
            }
            chain.map { it as java.security.cert.X509Certificate }
        }
        10 -> {
            val cleaner = (primary as nc.f).b
            val certs = (secondary as nc.p_2).a()
            val address = extra as nc.a_2
            // Unlike kind 9, a null b throws NullPointerException here.
            cleaner!!.b(address.a.e, certs)
        }
        else -> {
            val streamAllocation = primary as rc.q_2
            val selectedRoute = secondary as java.net.Proxy?
            val requestUrl = extra as nc.u_2

            // An already chosen proxy wins as a one-element list. Otherwise the URI's host
            // decides: a null host, or a null or empty selection, yields a list holding only
            // Proxy.NO_PROXY.
            if (selectedRoute != null) {
                java.util.Collections.singletonList(selectedRoute)
            } else {
                val uri = requestUrl.g()
                if (uri.host != null) {
                    val proxiesList = streamAllocation.e.k.select(uri)
                    if (proxiesList != null && !proxiesList.isEmpty()) {
                        oc.c_2.u(proxiesList)
                    } else {
                        oc.c_2.k(*arrayOf(java.net.Proxy.NO_PROXY))
                    }
                } else {
                    oc.c_2.k(*arrayOf(java.net.Proxy.NO_PROXY))
                }
            }
        }
    }

    fun runAction() {
        when (kind) {
            3 -> {
                val content = primary as ((h0.Composer, Int) -> Unit)?
                if (content != null) {
                    // content runs with 1 between W(200, c0.y0_2.b) and q(false). When content is
                    // null, only R is called.
                    val composer = secondary as h0.v_2
                    composer.W(200, c0.y0_2.b)
                    content.invoke(composer, 1)
                    composer.q(false)
                } else {
                    val composer = secondary as h0.v_2
                    composer.R()
                }
            }
            // Makes three passes over the delegates of source's children. The first moves C1 into
            // D1 and clears C1. The middle step resets InLayoutBlock R1 values and runs extra's
            // w0().d() between Y(L1) and Y(M1). Because C1 was cleared first, the last pass calls
            // r0 only on delegates whose C1 was not set again in between.
            4 -> {
                val source = primary as o1.k0_2
                val list = (source.I1.a).q()
                var i = 0
                val size = list.q
                while (i < size) {
                    (list.c[i] as o1.f0).W1.l.let {
                        it.D1 = it.C1
                        it.C1 = false
                    }
                    i += 1
                }

                val nested = secondary as o1.o0_2
                val nestedList = (nested.a).q()
                var j = 0
                val nestedSize = nestedList.q
                while (j < nestedSize) {
                    val f0 = nestedList.c[j] as o1.f0
                    if (f0.R1 == o1.d0_2.InLayoutBlock) {
                        f0.R1 = o1.d0_2.NotUsed
                    }
                    j += 1
                }
                source.Y(w0.j_2.L1)
                (extra as o1.q0_2).w0().d()
                source.Y(w0.j_2.M1)

                val afterList = (source.I1.a).q()
                var k = 0
                val afterSize = afterList.q
                while (k < afterSize) {
                    val delegate = (afterList.c[k] as o1.f0).W1.l
                    if (!delegate.C1) {
                        delegate.r0()
                    }
                    k += 1
                }
            }
            5 -> {
                val source = primary as o1.o0_2
                val node = source.a
                // Each child's N1 is saved in O1 and set to Integer.MAX_VALUE before the nested
                // work. Afterwards, a child whose N1 differs from the saved value triggers E and
                // t, and also B if N1 is still MAX_VALUE. For example, a saved 3 left at MAX_VALUE
                // calls all three, while a saved 3 set back to 3 calls none.
                node.P1 = 0
                val f0List = node.q()
                var i = 0
                val size = f0List.q
                while (i < size) {
                    val f0 = f0List.c[i] as o1.f0
                    f0.O1 = f0.N1
                    f0.N1 = Integer.MAX_VALUE
                    if (f0.Q1 == o1.d0_2.InLayoutBlock) {
                        f0.Q1 = o1.d0_2.NotUsed
                    }
                    i += 1
                }
                val nested = secondary as o1.n0_2
                nested.Y(w0.j_2.P1)
                (extra as o1.f0).m().w0().d()

                val nodeAfter = source.a
                var j = 0
                val listB = nodeAfter.q()
                val listBSize = listB.q
                while (j < listBSize) {
                    val f0 = listB.c[j] as o1.f0
                    if (f0.O1 != f0.N1) {
                        nodeAfter.E()
                        nodeAfter.t()
                        if (f0.N1 == Integer.MAX_VALUE) {
                            f0.B()
                        }
                    }
                    j += 1
                }
                nested.Y(w0.j_2.Q1)
            }
            6 -> {
                // Removes the listener from the view and removes caller from pg.k_2.V(view).a.
                val view: View = primary as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(secondary as j.f)
                val caller = extra as rg.b_2
                pg.k_2.V(view).a.remove(caller)
            }
            else -> {
                // Kind 8 lands here. It stores observer in the d of the f4.l3_2 held at
                // captured.y.d and sets flag's c to true.
                val captured = primary as f4.k3_2
                val observer = secondary as f4.c3_2
                val wrapper = (captured.y.d as f4.l3_2)
                wrapper.d.a = observer
                val flag = extra as kotlin.jvm.internal.p_2
                flag.c = true
            }
        }
    }
}
