/*
 * Finds the earliest delimiter in a CharSequence at or after a start index. The delimiters are
 * either a CharArray of single characters (kind 0) or a List of strings (other kinds), and
 * matching can ignore case. invoke is the two-argument function form: for kinds 0 and 1 it takes
 * the sequence and a Number start index and calls find. Other kinds pass both arguments to
 * mb.h_2.G instead.
 */
package app.text

import app.text.m_2
import ib.h_2
import kotlin.jvm.internal.i_2
import mb.f
import zb.e_2
import zb.g_2

class DelimiterSearch(
    @JvmField val delimiters: Any?,
    @JvmField val ignoreCase: Boolean,
    @JvmField val kind: Int,
) : i_2(2), (Any?, Any?) -> Any? {

    // Returns the index of the first match and the length of the matched delimiter
    fun find(startIndex: Int, sequence: CharSequence): h_2<Int, Int>? {
        return when (kind) {
            0 -> {
                // A non-negative index from m_2.B1 counts as a hit, and the length is always 1
                // because each delimiter is one character.
                val chars = delimiters as CharArray
                val index = m_2.B1(startIndex, sequence, ignoreCase, chars)
                if (index >= 0) h_2(index, 1) else null
            }
            else -> {
                val list = delimiters as List<*>
                var match: h_2<Int, String>? = null
                // A single case-sensitive delimiter gets one direct search. Any other list, or
                // ignoreCase, tests every delimiter at each position.
                if (!ignoreCase && list.size == 1) {
                    val size = list.size
                    if (size == 0) {
                        throw NoSuchElementException("List is empty.")
                    }
                    if (size != 1) {
                        throw IllegalArgumentException("List has more than one element.")
                    }
                    val single = list[0] as String
                    val index = m_2.A1(sequence, single, startIndex, false, 4)
                    if (index >= 0) {
                        match = h_2(index, single)
                    }
                } else {
                    // A negative start is clamped to 0. The scan then steps by range.q from i to
                    // range.d.
                    var i = if (startIndex < 0) 0 else startIndex
                    val range: e_2 = g_2(i, sequence.length)
                    val step = range.q
                    val last = range.d
                    // The loop runs only when the range is non-empty for its step direction. It
                    // stops at the first position with a match, or after testing last.
                    if (step > 0 && i <= last || step < 0 && last <= i) {
                        while (true) {
                            // When several delimiters match at the same position, the first one in
                            // list order wins.
                            val item = if (sequence is String) {
                                list.firstOrNull { val str = it as String; m_2.I1(0, i, str.length, str, sequence, ignoreCase) }
                            } else {
                                list.firstOrNull { val str = it as String; m_2.J1(str, 0, sequence, i, str.length, ignoreCase) }
                            }
                            if (item != null) {
                                match = h_2(i, item as String)
                                break
                            }
                            if (i == last) {
                                break
                            } else {
                                i += step
                            }
                        }
                    }
                }
                // The matched string becomes its length, so both branches return index and length.
                // No match gives null.
                if (match != null) h_2(match.c, match.d.length) else null
            }
        }
    }

    override fun invoke(receiver: Any?, argument: Any?): Any? = when (kind) {
        0 -> {
            val sequence = receiver as CharSequence
            find((argument as Number).toInt(), sequence)
        }
        1 -> {
            val sequence = receiver as CharSequence
            find((argument as Number).toInt(), sequence)
        }
        else -> (receiver as mb.h_2).G(argument as f)
    }
}
