/*
 * Bundles many small one-argument functions in one class, chosen by kind. They include casts,
 * identity, consumers that only check an argument's type and return Unit or null, and two string
 * formatters. The companion holds named shared instances for kinds 0–3 and 5–13.
 */
package app.text

import app.text.n_2
import hc.a_2
import app.text2.g_2
import kotlin.jvm.internal.i_2
import kotlinx.coroutines.x0_2
import kotlinx.coroutines.y_2
import mb.f

class ValueMapper(@JvmField val kind: Int) : i_2(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value as String
        // Kinds 1 and 2 use a safe cast, so an f value of another type yields null rather than an
        // exception.
        1 -> (value as f) as? y_2
        2 -> (value as f) as? x0_2
        3 -> value
        4 -> {
            // The cast throws for a non-Throwable argument; otherwise the result is null.
            value as Throwable
            null
        }
        5 -> {
            value as a_2
            Unit
        }
        6 -> {
            // Builds a string by passing the builder and key to lc.g_2.a, then appending ':' and
            // the element.
            val entry = value as Map.Entry<*, *>
            val key = entry.key as String
            val element = entry.value as g_2
            val builder = StringBuilder()
            lc.g_2.a(builder, key)
            builder.append(':').append(element).toString()
        }
        // Kinds 7–11 each only check that the value is a Number, discard the Int and return Unit.
        7 -> { (value as Number).toInt(); Unit }
        8 -> { (value as Number).toInt(); Unit }
        9 -> { (value as Number).toInt(); Unit }
        10 -> { (value as Number).toInt(); Unit }
        11 -> { (value as Number).toInt(); Unit }
        12 -> n_2.Y1(1, value as String)
        else -> null
    }

    companion object {
        @JvmField val STRING_CAST: ValueMapper = ValueMapper(0)
        @JvmField val JOB_CAST: ValueMapper = ValueMapper(1)
        @JvmField val DEFERRED_CAST: ValueMapper = ValueMapper(2)
        @JvmField val IDENTITY: ValueMapper = ValueMapper(3)
        /**
         * Kind 13 has no branch of its own, so it falls to else and returns null for any input.
         */
        @JvmField val NULL_FUNCTION: ValueMapper = ValueMapper(13)
        @JvmField val UNIT_CONSUMER: ValueMapper = ValueMapper(5)
        @JvmField val ENTRY_FORMATTER: ValueMapper = ValueMapper(6)
        @JvmField val INT_CONSUMER_7: ValueMapper = ValueMapper(7)
        @JvmField val INT_CONSUMER_8: ValueMapper = ValueMapper(8)
        @JvmField val INT_CONSUMER_9: ValueMapper = ValueMapper(9)
        @JvmField val INT_CONSUMER_10: ValueMapper = ValueMapper(10)
        @JvmField val INT_CONSUMER_11: ValueMapper = ValueMapper(11)
        @JvmField val PREFIX_FORMATTER: ValueMapper = ValueMapper(12)
    }
}
