/*
 * Shows a generic message screen that invites the user to add a card during sign-up, filling the
 * shared information layout with an icon, title, description and button label. Its only action
 * writes ADD_CARD_STRIPE to the activity-scoped SignUpViewModel's destination instead of
 * navigating by itself.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.BaseMessageBinding
import compose.NavigationTarget
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel

class AddCardLandingFragment : Fragment() {
    /**
     * Holds the view's binding from onCreateView until onDestroyView clears it.
     */
    private var binding: BaseMessageBinding? = null
    private val viewModel: SignUpViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the lifecycle owner is set here; the layout gets its content from the values
        // assigned in onViewCreated, not from a view model.
        binding = DataBindingUtil.inflate<BaseMessageBinding>(
            inflater, R.layout.fragment_generic_information, container, false
        ).apply {
            lifecycleOwner = this@AddCardLandingFragment
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume; leads to the add-card screen.
        // AuthActivity opens it for this destination.
        binding!!.primaryButton.setOnClickListener { view ->
            viewModel.destination.value = NavigationTarget.ADD_CARD_STRIPE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is null once the fragment is detached, and in that case the icon is set to
        // null.
        binding!!.icon = activity?.getDrawable(R.drawable.ic_add_card)
        binding!!.messageText = getString(R.string.add_card_title)
        binding!!.subtitleText = getString(R.string.add_card_description)
        binding!!.actionText = getString(R.string.button_add_now)
    }
}

/**
 * This property has no field of its own: reading goes to the binding's iconDrawable, and writing
 * calls setIcon.
 */
private var BaseMessageBinding.icon: android.graphics.drawable.Drawable?
    get() = iconDrawable
    set(value) = setIcon(value)
