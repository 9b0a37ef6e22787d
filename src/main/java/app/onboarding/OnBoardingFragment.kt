/*
 * Shows one on-boarding step in a generic message layout. onCreateView inflates and binds the
 * layout. onViewCreated then fills the text, the icon and the buttons from the OnBoardingStep
 * parcelable in the fragment arguments. The last step puts a start label and a listener on the
 * primary button. Any other step shows the close button instead. Each listener is a
 * LandingClickListener built from this fragment and an int code, 0 on the last step and 1
 * otherwise.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.BaseMessageBinding
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.landing.LandingViewModel
import sg.gov.lanmerel.parking.ui.landing.onboarding.OnBoardingStep

/**
 * The Fragment to handle the on-boarding screen.
 */
class OnBoardingFragment : Fragment() {

    /**
     * Nullable because onDestroy clears it; every later use goes through a safe call, so a cleared
     * binding makes those steps do nothing.
     */
    var binding: BaseMessageBinding? = null
    @JvmField
    val viewModelLazy = activityViewModels<LandingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.bind(
            inflater.inflate(R.layout.fragment_generic_information, container, false)
        )
        // With a lifecycle owner set, LiveData bound in the layout updates while this fragment's
        // lifecycle is active.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is filled in when the arguments are null or have no KEY_ARG_STEP entry, or when
        // the parcelable under that key is null.
        arguments?.run {
            if (containsKey("KEY_ARG_STEP")) {
                val step = getParcelable<OnBoardingStep>("KEY_ARG_STEP")
                step?.run {
                    // title, body and icon are resource ids resolved here; context?.getDrawable
                    // yields null when the fragment has no context.
                    binding?.setMessageText(getString(this.title))
                    binding?.setSubtitleText(getString(this.body))
                    binding?.setIcon(context?.getDrawable(this.icon))
                    binding?.iconView?.adjustViewBounds = true
                    // Only one of the two buttons gets a listener per step: the primary button on
                    // the last step, the close button otherwise.
                    if (this.isLast) {
                        binding?.setActionText(getString(R.string.onBoarding_button_start))// button label
                        binding?.primaryButton?.setOnClickListener(LandingClickListener(
                            this@OnBoardingFragment,
                            0
                        ))
                    } else {
                        binding?.closeButton?.visibility = View.VISIBLE
                        binding?.closeButton?.setOnClickListener(LandingClickListener(
                            this@OnBoardingFragment,
                            1
                        ))
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
