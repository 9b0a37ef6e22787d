/*
 * Shows the code-entry step of the mobile-number change, backed by the same UpdateMobileViewModel
 * class as the entry screen. onCreateView binds the layout to the view model. onViewCreated labels
 * the buttons, disables the verify button and subscribes five LiveData fields to
 * VerifyMobileNumberObserver instances. onResume attaches click listeners to the three buttons.
 * The binding is cleared in onDestroyView, so the !! calls hold only while the view exists.
 */
package sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber

import app.history.FragmentAccessor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.UpdateMobileBaseBinding
import app.databinding.UpdateMobileNumberBinding2 as UpdateMobileBaseBindingImpl
import extras.FragmentExtrasAccessor
import sg.gov.lanmerel.parking.BR
import sg.gov.lanmerel.parking.R
import updatemobile.VerifyMobileClickListener
import updatemobile.VerifyMobileNumberObserver
import util.setHint
import viewmodels.ViewModelLazies

class VerifyMobileNumberFragment : Fragment() {

    val viewModelLazy = ViewModelLazies.createViewModelLazy(
        this,
        UpdateMobileViewModel::class,
        FragmentAccessor(this, 21),
        FragmentExtrasAccessor(this, 16),
        FragmentAccessor(this, 22)
    )
    @JvmField
    var binding: UpdateMobileBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<UpdateMobileBaseBinding>(
            layoutInflater,
            R.layout.fragment_verify_mobile_number,
            container,
            false
        )
        binding!!.lifecycleOwner = this
        // Hand the view model to the binding and schedule a rebind
        val bindingImpl = binding as UpdateMobileBaseBindingImpl
        bindingImpl.viewModel = getViewModel()
        synchronized(bindingImpl) {
            // Same locking as the entry screen, but this binding sets the 4L bit rather than 2L.
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(BR.viewModel)
        bindingImpl.invalidateAll()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Detaches the primary and action listeners added in onResume.
        binding!!.buttonBar.buttonPrimary.setOnClickListener(null)
        binding!!.buttonAction.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates fresh listener objects, which differ only in the index passed with
        // this fragment.
        binding!!.buttonBar.buttonPrimary.setOnClickListener(VerifyMobileClickListener(this, 0))
        binding!!.buttonAction.setOnClickListener(VerifyMobileClickListener(this, 1))
        binding!!.buttonBar.buttonSecondary.setOnClickListener(VerifyMobileClickListener(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Verify starts disabled; this class never enables it again.
        binding!!.buttonBar.buttonPrimary.isEnabled = false
        binding!!.buttonBar.buttonPrimary.text = getResources().getString(R.string.update_mobile_verify_button)
        binding!!.buttonBar.buttonSecondary.text = getResources().getString(R.string.button_did_not_get_code)
        setHint(
            binding!!.inputOtpCode,
            getString(R.string.field_otp_code_hint)
        )

        // All five observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again on the next onViewCreated.
        getViewModel().otpCodeValid.observe(
            viewLifecycleOwner,
            VerifyMobileNumberObserver(this, 0)
        )
        getViewModel().verifyResult.observe(
            viewLifecycleOwner,
            VerifyMobileNumberObserver(this, 1)
        )
        // The indices do not follow registration order: errorMessage gets 3 and loading gets 2.
        getViewModel().errorMessage.observe(
            viewLifecycleOwner,
            VerifyMobileNumberObserver(this, 3)
        )
        getViewModel().loading.observe(
            viewLifecycleOwner,
            VerifyMobileNumberObserver(this, 2)
        )
        getViewModel().resendResult.observe(
            viewLifecycleOwner,
            VerifyMobileNumberObserver(this, 4)
        )

    }

    /**
     * Casts the lazily created view model; the first call creates it.
     */
    fun getViewModel(): UpdateMobileViewModel {
        return viewModelLazy.value as UpdateMobileViewModel
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
