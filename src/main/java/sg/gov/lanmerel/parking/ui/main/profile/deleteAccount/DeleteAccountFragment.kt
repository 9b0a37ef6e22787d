/*
 * Shows the confirmation step before account deletion. Two checkboxes write their state into an
 * activity-scoped view model, canDelete enables the delete button, and the button navigates to the
 * loading screen. The view model's isBusy and user values are handled by DeleteAccountObserver
 * instances built with this fragment and an index.
 */
package sg.gov.lanmerel.parking.ui.main.profile.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import sg.gov.lanmerel.parking.R
import app.databinding.FragmentDeleteAccountBinding
import app.deleteaccount.DeleteAccountObserver

class DeleteAccountFragment : Fragment() {

    internal var _binding: FragmentDeleteAccountBinding? = null
    val binding: FragmentDeleteAccountBinding get() = _binding!!
    private lateinit var childScope: NavController
    val viewModel: DeleteAccountViewModel by activityViewModels()

    companion object {
        const val initMarker = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_delete_account, container, false
        )
        binding.setLifecycleOwner(this)
        childScope = findNavController()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The view model outlives the view, so ticked boxes are restored here; a box is only ever
        // set to checked, never cleared. The change listeners are attached in onViewCreated, which
        // runs first, so restoring a box writes true back into the view model through its
        // listener.
        if (viewModel.confirmed.value == true) { binding.itemCheckBox1.isChecked = true }
        if (viewModel.acknowledged.value == true) { binding.itemCheckBox2.isChecked = true }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.canDelete.observe(viewLifecycleOwner, Observer { isVerified ->
            binding.deleteButton.isEnabled = isVerified
        })

        // The screen is open for deletion unless a vehicle is parked (isBusy false).
        viewModel.isBusy.observe(viewLifecycleOwner, DeleteAccountObserver(this, 2))

        viewModel.user.observe(viewLifecycleOwner, DeleteAccountObserver(this, 0))

        // Only navigates; this screen makes no deletion call on the view model.
        binding.deleteButton.setOnClickListener {
            childScope.navigate(R.id.action_accountDeletionFragment_to_accountDeletionLoadingFragment)
        }
        binding.itemCheckBox1.setOnCheckedChangeListener { _, isChecked ->
            viewModel.confirmed.value = isChecked
        }
        binding.itemCheckBox2.setOnCheckedChangeListener { _, isChecked ->
            viewModel.acknowledged.value = isChecked
        }
    }
}
