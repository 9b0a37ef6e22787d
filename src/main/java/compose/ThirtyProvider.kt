/*
 * Supplies the constant 30, boxed as Any?, on every invoke.
 */
package compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ThirtyProvider : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = 30
}
