package oblavo

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.tracking.EventTask
import dagger.hilt.android.internal.managers.j_2
import kotlin.jvm.internal.Ref
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.OblaVoVehicle
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.OblaVoWebViewFragment

class OblaVoBridge constructor(
    @JvmField val fragment: OblaVoWebViewFragment,
    context: j_2,
) {
    @JvmField
    val context: Context = context

    /**
     * WebView calls this on a background thread, not the UI thread, hence the runOnUiThread hop
     * below.
     */
    @JavascriptInterface
    public fun postMessage(message: String?) {
        try {
            val jsonAdapter = fragment.helper!!.a(OblaVoVehicle::class.java)
            val obj: OblaVoVehicle? = jsonAdapter.a(message) as OblaVoVehicle?
            // Shared holder handed to the UI-thread task.
            val vehicles = Ref.ObjectRef<List<String>>()
            // A null parse result or null vehicleNo leaves this empty, so the task always gets a
            // list.
            vehicles.element = emptyList()
            if (obj != null) {
                val vehicleNo: String? = obj.vehicleNo
                if (vehicleNo != null) {
                    // No trimming: "A1,B2" gives ["A1", "B2"], but "A1, B2" keeps the leading
                    // space.
                    vehicles.element = vehicleNo.split(",")
                }
            }
            val oblaVoWebViewFragment: OblaVoWebViewFragment = fragment
            val activity: android.app.Activity? = oblaVoWebViewFragment.getActivity()
            // A detached fragment has no activity, and the parsed list is then dropped.
            if (activity != null) {
                activity.runOnUiThread(
                    EventTask(
                        14,
                        fragment,
                        vehicles,
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure, including the !! on helper, shows a long toast instead of throwing back
            // to the page.
            Toast.makeText(context, fragment.getString(R.string.json_error, e.message), 1).show()
        }
    }
}
