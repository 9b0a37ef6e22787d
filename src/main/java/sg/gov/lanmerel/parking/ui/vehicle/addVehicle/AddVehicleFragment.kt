/*
 * Manual vehicle entry screen: the number field is forced to upper case, the add button follows
 * viewModel.buttonEnabled, and a tap calls validateAndSubmitVehicle. The outcome arrives on
 * submitEvent as a string. An empty string means success and moves to the approval screen, and any
 * other text is shown as the field's error. The click listener is attached in onResume and removed
 * in onPause, so taps are handled only while the fragment is resumed.
 */
package sg.gov.lanmerel.parking.ui.vehicle.addVehicle

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import app.databinding.AddVehicleBaseBinding

import extensions.resetLayout
import extensions.setHintText

import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel

class AddVehicleFragment : Fragment() {

    private var binding: AddVehicleBaseBinding? = null

    /**
     * Activity-scoped, so the landing and review screens of the same activity share this instance
     * and its vehicle data.
     */
    private val viewModel: AddVehicleViewModel by activityViewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle, container, false)!!
        binding!!.apply {
            lifecycleOwner = this@AddVehicleFragment
            viewModel = this@AddVehicleFragment.viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.addButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding!!.addButton.setOnClickListener(this::onAddButtonClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            vehicleInputLayout.resetLayout()
            vehicleInput.setHintText(getString(R.string.hint_add_vehicle))

            // Appends to the layout's existing filters rather than replacing them; for example,
            // typed abc12 is kept as ABC12.
            vehicleInput.filters += InputFilter.AllCaps()

            // Starts disabled until buttonEnabled emits a value.
            addButton.isEnabled = false
        }

        // Null and other non-String values are ignored, which also skips the null written back
        // after a success.
        viewModel.submitEvent.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage !is String) return@observe
            if (errorMessage.isEmpty()) {
                // Consumed, so coming back here to add another number does not repeat it.
                viewModel.submitEvent.value = null
                findNavController()
                    .navigate(
                        AddVehicleFragmentDirections.onboardingToApproval()
                    )
            } else {
                binding!!.vehicleInput.error = errorMessage
            }
        })
        viewModel.buttonEnabled.observe(viewLifecycleOwner, {
            binding!!.addButton.isEnabled = it as Boolean
        })
    }

    private fun onAddButtonClicked(fragment: View) {
        viewModel.validateAndSubmitVehicle()
    }
}
