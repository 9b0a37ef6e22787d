/*
 * Returns the activity's intent extras as a non-null Bundle when invoked; kind is never read.
 */
package mainactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExtrasProvider(@JvmField val activity: Activity, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    fun requireExtras(): Bundle {
        val intent: Intent? = activity.intent
        var bundle: Bundle? = null
        // A null intent skips this block, so bundle stays null and the second exception fires; an
        // intent without extras throws the first.
        if (intent != null) {
            bundle = intent.extras
                ?: throw IllegalStateException("Activity $activity has null extras in $intent")
        }
        return bundle ?: throw IllegalStateException("Activity $activity has a null Intent")
    }

    override fun invoke(): Any? = requireExtras()
}
