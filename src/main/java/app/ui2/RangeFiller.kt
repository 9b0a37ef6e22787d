package app.ui2

import java.util.HashMap

// Mode 0 maps the key of every item of an interval that lies within [start, end] to the item's
// index; mode 1 places the placeable centred within a width of `start` and a height of `end`.
class RangeFiller private constructor(
    val mode: Int,
    val start: Int,
    val end: Int,
    val target: Any
) : Function1<Any?, Unit> {

    constructor(start: Int, end: Int, map: HashMap<Any?, Int>) : this(0, start, end, map)

    constructor(width: Int, height: Int, placeable: m1.r0_2) : this(1, width, height, placeable)

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val segment = item as Interval
                val elements = segment.value as x.m_2
                elements.a?.let { function ->
                    val offset = segment.startIndex
                    // Clamps [start, end] to this interval's absolute range. With start 5, end 12,
                    // offset 10 and size 4, i runs 10..12. With no overlap, first exceeds last and
                    // the loop runs zero times.
                    val first = maxOf(start, offset)
                    val last = minOf(end, offset + segment.size - 1)
                    for (i in first..last) {
                        // The key is looked up by the interval-relative position, but the map
                        // stores the absolute index.
                        val key = i - offset
                        val value = i
                        (target as HashMap<Any?, Int>).put(function(key), value)
                    }
                }
            }
            else -> {
                val placeable = target as m1.r0_2
                m1.q0_2.b(
                    item as m1.q0_2,
                    placeable,
                    aa.f.j1((start - placeable.c) / 2.0f),
                    aa.f.j1((end - placeable.d) / 2.0f)
                )
            }
        }
    }
}
