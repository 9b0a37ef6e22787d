/*
 * Returns a default value chosen by kind, and the companion holds one ready instance per listed
 * kind for callers to reuse. Some branches hand back existing static values, while others
 * construct a value on each call, such as y0.h_2 with its own new PathMeasure. Kinds with no
 * branch, such as 0, 4 or 13, return null.
 */
package app.compose

import android.graphics.PathMeasure
import android.os.Looper
import app.ui.compose.n4_2

/**
 * Zero-argument factory whose returned default value is selected by [kind].
 */
class DefaultValueProvider(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> p0_2.a
        2 -> m2_2()
        // Inside this branch kind is always 3, so the inner when always yields false.
        3 -> when (kind) {
            3 -> false
            else -> true
        }
        7 -> d0.g0_2.b
        8 -> e0.n_2.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
        9 -> 1.0f
        10 -> y0.r_2(y0.r_2.b)
        11 -> h2.d_2(0)
        12 -> e0.a0_2.a
        14 -> e0.s1_2()
        15 -> u1.c0_2.d
        // Here kind is 16, which never matches 3, so this branch always returns true.
        16 -> when (kind) {
            3 -> false
            else -> true
        }
        17 -> n4_2(null, null, null, 16383)
        18 -> g0.d_2.a
        // Looper.getMainLooper() returns null where no main looper has been prepared, and then the
        // h0.x1_2 value is chosen instead of the h0.h0_2 one.
        19 -> if (Looper.getMainLooper() != null) h0.h0_2.c else h0.x1_2.c
        26 -> y0.h_2(PathMeasure())
        27 -> Unit
        else -> null
    }

    companion object {
        /**
         * Each factory is built once with a fixed kind. A factory whose kind has no branch, such
         * as ZeroFactory, yields null on every call.
         */
        @JvmField val ZeroFactory = DefaultValueProvider(0)
        @JvmField val OneFactory = DefaultValueProvider(1)
        @JvmField val TwoFactory = DefaultValueProvider(2)
        @JvmField val ThreeFactory = DefaultValueProvider(3)
        @JvmField val FourFactory = DefaultValueProvider(4)
        @JvmField val FiveFactory = DefaultValueProvider(5)
        @JvmField val SixFactory = DefaultValueProvider(6)
        @JvmField val SevenFactory = DefaultValueProvider(7)
        @JvmField val EightFactory = DefaultValueProvider(8)
        @JvmField val NineFactory = DefaultValueProvider(9)
        @JvmField val TenFactory = DefaultValueProvider(10)
        @JvmField val ElevenFactory = DefaultValueProvider(11)
        @JvmField val TwelveFactory = DefaultValueProvider(12)
        @JvmField val ThirteenFactory = DefaultValueProvider(13)
        @JvmField val FourteenFactory = DefaultValueProvider(14)
        @JvmField val FifteenFactory = DefaultValueProvider(15)
        @JvmField val SixteenFactory = DefaultValueProvider(16)
        @JvmField val SeventeenFactory = DefaultValueProvider(17)
        @JvmField val EighteenFactory = DefaultValueProvider(18)
        @JvmField val TwentyFactory = DefaultValueProvider(20)
        @JvmField val TwentyOneFactory = DefaultValueProvider(21)
        @JvmField val TwentyTwoFactory = DefaultValueProvider(22)
        @JvmField val TwentyThreeFactory = DefaultValueProvider(23)
        @JvmField val TwentyFourFactory = DefaultValueProvider(24)
        @JvmField val TwentyFiveFactory = DefaultValueProvider(25)
        @JvmField val TwentySixFactory = DefaultValueProvider(26)
        @JvmField val TwentySevenFactory = DefaultValueProvider(27)
        @JvmField val TwentyEightFactory = DefaultValueProvider(28)
        @JvmField val TwentyNineFactory = DefaultValueProvider(29)
    }
}
