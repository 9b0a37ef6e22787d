/*
 * Shows the mobile-number entry screen. onCreateView inflates the layout through data binding and
 * hands it an UpdateMobileViewModel. onViewCreated sets up the input field and subscribes four
 * view-model LiveData fields to observers built with this fragment. onResume attaches the submit
 * handler that runs verifyNumberJob. The handler exists only between onResume and onPause, and the
 * binding only between onCreateView and onDestroyView, so every !! on binding depends on that
 * order.
 */
package sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber

import app.history.FragmentAccessor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.UpdateMobileNumberBinding
import app.databinding.FragmentUpdateMobileNumberBinding as UpdateMobileNumberBindingImpl
import extras.FragmentExtrasAccessor
import sg.gov.lanmerel.parking.BR
import sg.gov.lanmerel.parking.R
import updatemobile.UpdateMobileNumberObserver
import util.enableEndIcon
import util.setHint
import viewmodels.ViewModelLazies
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import updatemobile.verifyNumberJob

class UpdateMobileNumberFragment : Fragment() {

    /**
     * Lazy: the view model is looked up only when getViewModel first reads value, which
     * onCreateView does before anything else uses it.
     */
    val viewModelLazy = ViewModelLazies.createViewModelLazy(
        this,
        UpdateMobileViewModel::class,
        FragmentAccessor(this, 19),
        FragmentExtrasAccessor(this, 15),
        FragmentAccessor(this, 20)
    )
    /**
     * Non-null from onCreateView to onDestroyView; the !! uses in the lifecycle methods depend on
     * being called inside that window.
     */
    @JvmField
    var binding: UpdateMobileNumberBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<UpdateMobileNumberBinding>(
            layoutInflater,
            R.layout.fragment_update_mobile_number,
            container,
            false
        )
        // Lets LiveData read by the layout's binding expressions push updates to the views while
        // this fragment is active.
        binding!!.lifecycleOwner = this
        // Hand the view model to the binding and schedule a rebind
        val bindingImpl = binding as UpdateMobileNumberBindingImpl
        bindingImpl.viewModel = getViewModel()
        // Locking on the binding keeps this read-modify-write of dirtyFlags from interleaving with
        // other code that locks the same object.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(BR.viewModel)
        bindingImpl.invalidateAll()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // itself lives on.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so a tap while paused does nothing.
        binding!!.buttonSubmit.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The job runs in viewModelScope, so it continues if the view is destroyed and is
        // cancelled only when the view model is cleared.
        binding!!.buttonSubmit.setOnClickListener(
            View.OnClickListener { getViewModel().viewModelScope.launch { getViewModel().verifyNumberJob() } }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding!!.numberInputLayout.enableEndIcon()
        setHint(
            binding!!.inputMobileNumber,
            getString(R.string.hint_update_mobile_number)
        )
        // Starts disabled; nothing in this class turns it back on.
        binding!!.buttonSubmit.isEnabled = false
        getViewModel().otpRequestResult.observe(
            viewLifecycleOwner,
            UpdateMobileNumberObserver(this, 0)
        )
        getViewModel().errorMessage.observe(
            viewLifecycleOwner,
            UpdateMobileNumberObserver(this, 1)
        )

        getViewModel().mobileNumberValid.observe(
            viewLifecycleOwner,
            UpdateMobileNumberObserver(this, 2)
        )

        getViewModel().loading.observe(
            viewLifecycleOwner,
            UpdateMobileNumberObserver(this, 3)
        )

    }

    fun getViewModel(): UpdateMobileViewModel {
        return viewModelLazy.value as UpdateMobileViewModel
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
