package oblavo

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.jvm.internal.Ref
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.OblaVoVehicle
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.OblaVoWebViewFragment

class OblaVoBridge constructor(
    @JvmField val fragment: OblaVoWebViewFragment,
    context: ViewComponentManager.FragmentContextWrapper,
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
            val jsonAdapter = fragment.helper.adapter(OblaVoVehicle::class.java)
            val obj: OblaVoVehicle? = jsonAdapter.fromJson(message)
            // Shared holder handed to the UI-thread task.
            val vehicles = Ref.ObjectRef<List<String>>()
            // A null parse result or null vehicleNo leaves this empty, so the task always gets a
            // list.
            vehicles.element = emptyList()
            if (obj != null) {
                val vehicleNo: String? = obj.vehicleno
                if (vehicleNo != null) {
                    // No trimming: "A1,B2" gives ["A1", "B2"], but "A1, B2" keeps the leading
                    // space.
                    vehicles.element = vehicleNo.split(",")
                }
            }
            val oblaVoWebViewFragment: OblaVoWebViewFragment = fragment
            val activity: android.app.Activity? = oblaVoWebViewFragment.getActivity()
            // A detached fragment has no activity, and the parsed list is then dropped.
            // The view model drops empty entries, trims the rest and moves on to review (or to the
            // failure step when none is left).
            if (activity != null) {
                activity.runOnUiThread {
                    fragment.viewModel.setVehicleNumbers(vehicles.element)
                }
            }
        } catch (e: Exception) {
            // Any failure, including an unreadable message, shows a long toast instead of throwing
            // back to the page.
            Toast.makeText(context, fragment.getString(R.string.json_error, e.message), 1).show()
        }
    }
}
