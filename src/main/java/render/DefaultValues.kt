/*
 * Zero-argument default providers, where the kind number picks what invoke returns: false, null, a
 * test-tag string, a main-thread Handler, an even-odd filled path or values from other modules.
 * The companion object holds one instance for each kind from 1 to 11, and kinds 0 and above 11
 * arise only from direct construction. Kinds 6 and 7 build a new object on every call.
 */
package render

import android.graphics.Path
import android.os.Handler
import android.os.Looper
import f2.c_2
import f2.o
import kotlin.jvm.internal.Lambda
import app.ui.state.y_2
import y0.r_2

class DefaultValues(@JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    fun alwaysFalse(): Boolean {
        return false
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return alwaysFalse()
            1 -> return null
            2 -> {
                val color = y_2.d
                return if (color != r_2.k) c_2(color) else o.a
            }
            3 -> return "DEFAULT_TEST_TAG"
            4 -> return z3.a_2.b
            5 -> return alwaysFalse()
            6 -> {
                val path = h1.c_2.m()
                val pathFillType = Path.FillType.EVEN_ODD
                // The even-odd rule leaves regions covered by an even number of overlapping
                // subpaths unfilled.
                path.a.setFillType(pathFillType)
                return path
            }
            // Work posted to this handler runs on the main thread.
            7 -> return Handler(Looper.getMainLooper())
            8 -> return null
            9 -> return alwaysFalse()
            10 -> return alwaysFalse()
            else -> return alwaysFalse()
        }
    }

    companion object {
        @JvmField
        val NO_VALUE = DefaultValues(1)

        @JvmField
        val FOREGROUND_STYLE = DefaultValues(2)

        @JvmField
        val TEST_TAG = DefaultValues(3)

        @JvmField
        val SHARED_DEFAULT = DefaultValues(4)

        @JvmField
        val NEVER = DefaultValues(5)

        @JvmField
        val EVEN_ODD_PATH = DefaultValues(6)

        @JvmField
        val MAIN_HANDLER = DefaultValues(7)

        @JvmField
        val NO_RESULT = DefaultValues(8)

        @JvmField
        val DISABLED = DefaultValues(9)

        @JvmField
        val OFF = DefaultValues(10)

        @JvmField
        val NOT_ENABLED = DefaultValues(11)
    }
}
