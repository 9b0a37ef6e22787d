/*
 * Landing screen of the add-vehicle flow that fills two icon captions and wires two buttons. If
 * fine location is already granted, the right button publishes OBLAVO_WEBVIEW on
 * addVehicleResultInput at once. Otherwise it requests the permission with code 100, and
 * onRequestPermissionsResult publishes the same step only on a grant, so a denial leaves the
 * screen unchanged. That step goes through the activity-scoped view model rather than through
 * navigation from here, while the left button navigates straight to manual entry. The extension
 * properties at the end map binding members to the names used here.
 */
package sg.gov.lanmerel.parking.ui.vehicle.addVehicle

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.IconItemBinding
import databinding.AddVehicleLandingBinding

import model.VehicleFlowStep

import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel

/**
 * Landing screen. The left button goes to manual entry, and the right one continues to OblaVo
 * once fine location is granted.
 */
@AndroidEntryPoint(Fragment::class)
class AddVehicleLandingFragment : Hilt_AddVehicleLandingFragment() {

    private var binding: AddVehicleLandingBinding? = null

    /**
     * Shared with the other add-vehicle fragments of the activity, so a step set here is visible
     * to them.
     */
    private val viewModel: AddVehicleViewModel by activityViewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle_landing, container, false)!!
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Both listeners are detached here and reattached in onResume, so taps are handled only while
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        binding!!.buttonRight.setOnClickListener(null)
        binding!!.buttonLeft.setOnClickListener(null)
    }

    /**
     * Receives the answer to this fragment's own requestPermissions call from the right button;
     * code 100 matches that call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100) { // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission is granted.

                viewModel.addVehicleResultInput.value = VehicleFlowStep.OBLAVO_WEBVIEW

            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.buttonRight.setOnClickListener(this::onRightButtonClicked)
        binding!!.buttonLeft.setOnClickListener(this::onLeftButtonClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            iconCaptionTop.apply {
                primaryText = getString(R.string.data_security_title)
                secondaryText = getString(R.string.data_security_logo_description)
                subtitle = getString(R.string.data_security_body)
                // context is null once the fragment is detached, which gives a null icon.
                icon = context?.getDrawable(R.drawable.data_secutiry_icon)
            }

            iconCaptionBottom.apply {
                primaryText = getString(R.string.location_information_title)
                secondaryText = getString(R.string.location_information_logo_description)
                subtitle = getString(R.string.location_information_body)
                icon = context?.getDrawable(R.drawable.location_information_icon)
            }
        }
    }

    private fun onRightButtonClicked(view: View) {
        // Checked on every tap, so a permission granted in settings in the meantime skips the
        // request.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.addVehicleResultInput.value = VehicleFlowStep.OBLAVO_WEBVIEW
        } else {
            // Fragment.requestPermissions routes the answer back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 100)
        }
    }

    private fun onLeftButtonClicked(view: View) {
        findNavController().navigate(AddVehicleLandingFragmentDirections.landingToAdd())
    }
}

// The layout's bindings under the names this screen uses.
private val AddVehicleLandingBinding.iconCaptionTop get() = viewTop
private val AddVehicleLandingBinding.iconCaptionBottom get() = viewBottom
/**
 * Reads and writes the item's title variable.
 */
private var IconItemBinding.primaryText: String?
    get() = title
    set(value) { title = value }
/**
 * Reads and writes the item's contentDescription variable.
 */
private var IconItemBinding.secondaryText: String?
    get() = contentDescription
    set(value) { contentDescription = value }
