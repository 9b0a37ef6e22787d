package sg.gov.lanmerel.parking.ui.auth.registration.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.databinding.SignUpVerifyBinding
import extensions.field
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

class VerifyAccountFragment : Fragment() {

    /**
     * Scoped to the activity, so the passcode is checked against the state entered on the sign-up
     * screen.
     */
    private val viewModel: SignUpViewModel by activityViewModels()

    private var binding: SignUpVerifyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SignUpVerifyBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.verifyViewModel = viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {

            verifyButtons.primaryButton.text = getString(R.string.button_continue)
            verifyButtons.secondaryButton.text = getString(R.string.button_did_not_get_code)

            passcode.field(getString(R.string.field_passcode_hint))

            verifyButtons.primaryButton.setOnClickListener {
                with(viewModel) {
                    verifyCodeRequest()
                }
            }

            // Goes back one destination. The image below does the same.
            verifyButtons.secondaryButton.setOnClickListener {
                it.findNavController().navigateUp()
            }

            zoomCentreImage.setOnClickListener {
                it.findNavController().navigateUp()
            }
        }

        with(viewModel) {
            passcodeValidation.observe(viewLifecycleOwner) {
                binding!!.verifyButtons.primaryButton.isEnabled = it

            }

            // Observers added in onViewCreated get values only once the view is started. So this
            // false holds until passcodeValidation sends its first value.
            binding!!.verifyButtons.primaryButton.isEnabled = false

            errorMessage.observe(viewLifecycleOwner) {
                // A null or blank message clears the error instead of showing an empty one.
                binding!!.passcode.error = if (it.isNullOrBlank()) null else it
            }
        }
    }
}
