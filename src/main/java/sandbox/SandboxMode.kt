package sandbox

import android.content.Context
import android.provider.Settings

object SandboxMode {
    /**
     * True on a test-lab device, where the app runs without the store's update check and without
     * the forgot-password link.
     */
    fun demoMode(context: Context): Boolean =
        "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")
}
