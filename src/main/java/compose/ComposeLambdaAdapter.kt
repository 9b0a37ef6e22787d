/*
 * Turns four untyped arguments into one of five behaviours chosen by kind, with target holding
 * what each branch needs. Branches 0, 1, 2 and the last follow Compose's skip check: they record
 * in the changed mask whether parameters changed, and skip the group when the masked bits show no
 * change while the composer is skipping. Branch 3 instead resolves a Typeface, records it in the
 * adapter and returns it; the other branches return Unit.
 */
package compose

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import sg.gov.lanmerel.parking.data.Dispute
import sg.gov.lanmerel.parking.ui.notifications.MessageListFragment

@Suppress("UNCHECKED_CAST")
class ComposeLambdaAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val d = p1 as ResponseCallback
                var changed = (p4 as Number).toInt()
                val composer = p3 as Composer
                val index = (p2 as Number).toInt()
                // Bits 0xe describe the first parameter; only when they are 0 is the composer
                // asked, giving 4 if it changed or 2 if not.
                if ((changed and 0xe) == 0) changed = changed or (if (composer.changed(d)) 4 else 2)
                // Bits 0x70 do the same for index, 32 or 16. Example: incoming 128 with both
                // unchanged becomes 146, so a skipping composer skips; and 112 later keeps only
                // the index bits.
                if ((changed and 0x70) == 0) changed = changed or (if (composer.changed(index)) 32 else 16)
                // nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0x2db) == 146 && composer.skipping) composer.skipToGroupEnd()
                else d.content.invoke(target as MutableSizeState, index, composer, changed and 112)
            }
            1 -> {
                val d = p1 as MutableSizeState
                var changed = (p4 as Number).toInt()
                val composer = p3 as Composer
                if ((changed and 0xe) == 0) changed = changed or (if (composer.changed(d)) 4 else 2)
                // Example: incoming 128 with d unchanged gives 130, which matches, so a skipping
                // composer skips.
                if ((changed and 0x28b) == 130 && composer.skipping) composer.skipToGroupEnd()
                else (target as Function3<Any?, Any?, Any?, Any?>).invoke(d, composer, changed and 0xe)
            }
            2 -> {
                val composer = p3 as Composer
                // Only bits 0, 1 and 3 are kept; 2 means no change.
                val cachedState = (p4 as Number).toInt() and 11
                if (cachedState == 2 && composer.skipping) composer.skipToGroupEnd()
                else kotlinx.coroutines.e0_2.e((target as c1.e_2).f, null, composer, 0, 2)
            }
            3 -> {
                val weight = p1 as z1.f
                val style = p2 as z1.m_2
                val variation = (p3 as z1.k_2).a
                val synthFlags = (p4 as z1.l_2).a
                val adapter = target as c2.a_2
                // The result is wrapped in c2.c_2, kept in adapter.f_2, and its b field is
                // returned as a Typeface.
                val t = (adapter.b as z1.g_2).b(weight, style, variation, synthFlags)
                val b = c2.c_2(t)
                adapter.f_2.add(b)
                return b.b as Typeface
            }
            else -> {
                // A null dispute draws nothing, whether or not the group is skipped.
                val dispute = p2 as Dispute?
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty =
                    if ((changed and 0x70) == 0) changed or (if (composer.changed(dispute)) 32 else 16)
                    else changed
                // 144 is 16 from an unchanged dispute plus 128 passed in by the caller.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (dispute != null) {
                    (target as MessageListFragment).DisputeItem(dispute, composer, 64)
                    w8.a_2.e(null, 0L, 0f, 0f, composer, 0, 15)
                }
            }
        }
        return Unit
    }
}
