/*
 * Final review step of the add-vehicle flow: it lists viewModel.vehicleNumbers with vertical
 * dividers, and a continue button navigates to the dashboard. The view model is activity-scoped,
 * so the list shows whatever vehicleNumbers the shared instance holds when the view is created.
 */
package sg.gov.lanmerel.parking.ui.vehicle.addVehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import adapter.VehicleListAdapter

import app.databinding.AbstractReviewBinding

import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel

class ReviewVehicleFragment : Fragment() {

    private var binding: AbstractReviewBinding? = null

     /**
      * Same instance as the other add-vehicle fragments of this activity.
      */
     private val viewModel: AddVehicleViewModel by activityViewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_review, container, false)!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws a divider between rows along the list's vertical direction.
        val itemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding!!.vehicleList.addItemDecoration(itemDecoration)

        binding!!.apply {
            continueButton.text = getString(R.string.button_continue)
            // Set once per view and never removed, unlike the other screens' listeners that follow
            // onResume and onPause.
            continueButton.setOnClickListener {
                findNavController().navigate(ReviewVehicleFragmentDirections.reviewToDashboard())
            }

            if(context != null) {
                // The adapter is built once from vehicleNumbers; without a context no adapter is
                // set and the list stays empty.
                vehicleList.adapter = VehicleListAdapter(viewModel.vehicleNumbers)
            }
        }
    }
}
