/*
 * Shows the first forgot-password screen, where the user enters a username, and passes its input
 * to a ForgotPasswordViewModel held by the activity, so later screens in the same activity read
 * the same state. The layout binds straight to that view model; the fragment only adds the end
 * icon and hint to the username field.
 */
package sg.gov.lanmerel.parking.ui.auth.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import app.databinding.AbstractForgotPasswordBinding
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel
import util.enableEndIcon
import util.setHint

/**
 * Binds AbstractForgotPasswordBinding to the view model shared across the activity; its Hilt
 * base receives 1.
 */
class ForgotPasswordFragment : BaseFragment(1) {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment,
     * which can outlive its view, holds no destroyed views.
     */
    private var binding: AbstractForgotPasswordBinding? = null
    private val viewModel: ForgotPasswordViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<AbstractForgotPasswordBinding>(
            inflater, R.layout.fragment_forgot_password, container, false
        ).apply {
            lifecycleOwner = this@ForgotPasswordFragment
            viewModel = this@ForgotPasswordFragment.viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.usernameLayout.enableEndIcon()
        setHint(binding!!.usernameInput, getString(R.string.forgot_password_username_hint))
    }
}
