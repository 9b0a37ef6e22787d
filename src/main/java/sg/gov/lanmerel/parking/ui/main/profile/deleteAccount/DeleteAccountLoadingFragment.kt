/*
 * Shows the progress and outcome of account deletion through a status layout with an alert banner,
 * title, message and image. The layout is first drawn in its in-progress look, then redrawn by an
 * observer on deleteStatus. SUCCEEDED and FAILED get their own colours, icons and texts, and every
 * other value, null included, falls back to the in-progress look. DeleteAccountLoadingObserver
 * instances with indices 0, 1 and 2 watch deleteStatus, deleteSucceeded and isDeleting alongside.
 * Only after all observers are registered does the fragment seed deleteStatus, unless a recreated
 * view finds a status already held.
 */
package sg.gov.lanmerel.parking.ui.main.profile.deleteAccount

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import c0.y0_2
import app.deleteaccount.DeleteAccountLoadingObserver
import base.BaseFragment
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel
import model.DeleteStatus
import app.databinding.FragmentDeleteAccountLoadingBinding
import app.databinding.alertBanner
import app.databinding.container
import app.databinding.iconImage
import app.databinding.image
import app.databinding.messageText
import app.databinding.setImage
import app.databinding.setMessage
import app.databinding.setTitle

class DeleteAccountLoadingFragment : BaseFragment(12) {

    /**
     * Holds the status image cast to Animatable once the view is built; it is null when that image
     * is null.
     */
    @JvmField
    var loadingIndicator: Animatable? = null
    /**
     * Lazy delegate for a LocalAppDataViewModel scoped to this fragment; the instance is created
     * on the first read of its value.
     */
    @JvmField
    val localAppDataViewModelDelegate = viewModels<LocalAppDataViewModel>()
    /**
     * Activity-scoped, so deleteStatus and deleteSucceeded keep their values when this fragment's
     * view is recreated; the check at the end of onViewCreated relies on that.
     */
    val viewModel: DeleteAccountLoadingViewModel by activityViewModels()

    internal var _binding: FragmentDeleteAccountLoadingBinding? = null
    internal val binding: FragmentDeleteAccountLoadingBinding get() = _binding!!
    lateinit var childScope: NavController

    companion object {
        const val initMarker = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_delete_account_loading, container, false
        )
        binding.setLifecycleOwner(this)
        childScope = findNavController()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws the in-progress look before any observer fires, so the screen has content while
        // deleteStatus has no value yet; the else branch below repeats these same steps.
        binding.statusLayout.alertBanner.container.visibility = View.VISIBLE
        binding.statusLayout.alertBanner.container.background = y0_2.G(requireContext(), R.drawable.background_pale_amber_rounded)
        binding.statusLayout.alertBanner.messageText.text = Html.fromHtml(getString(R.string.delete_in_progress_alert_msg), Html.FROM_HTML_MODE_LEGACY)
        binding.statusLayout.alertBanner.iconImage.setImageDrawable(y0_2.G(requireContext(), R.drawable.ic_warning_24px))

        binding.statusLayout.setTitle(getString(R.string.delete_in_progress_title))
        binding.statusLayout.setMessage(getString(R.string.delete_in_progress_body))
        binding.statusLayout.setImage(y0_2.G(requireContext(), R.drawable.animated_vector_loading_indicator))
        loadingIndicator = binding.statusLayout.image as Animatable?


        // The status starts the deletion and, once it has succeeded, leads to the sign-in screens.
        viewModel.deleteStatus.observe(viewLifecycleOwner, DeleteAccountLoadingObserver(this, 0))
        viewModel.deleteStatus.observe(viewLifecycleOwner, Observer { result ->
            @Suppress("NAME_SHADOWING")
            when (result) {
                // Success switches to the lime background and puts the checkmark icon in both the
                // banner and the main image, replacing the animated loading drawable.
                DeleteStatus.SUCCEEDED -> {
                    binding.statusLayout.alertBanner.container.visibility = View.VISIBLE
                    binding.statusLayout.alertBanner.container.background = y0_2.G(requireContext(), R.drawable.background_soft_lime_rounded)
                    binding.statusLayout.alertBanner.messageText.text = Html.fromHtml(getString(R.string.delete_account_succeeded_alert_msg), Html.FROM_HTML_MODE_LEGACY)
                    binding.statusLayout.alertBanner.iconImage.setImageDrawable(
                        y0_2.G(requireContext(), R.drawable.ic_circle_checkmark_24px)
                    )

                    binding.statusLayout.setTitle(getString(R.string.delete_account_succeeded_alert_title))
                    binding.statusLayout.setMessage(getString(R.string.delete_account_succeeded_alert_msg))
                    binding.statusLayout.setImage(y0_2.G(requireContext(), R.drawable.ic_circle_checkmark_24px))
                }
                // Failure uses the red background and the warning icon, together with the failure
                // title and text.
                DeleteStatus.FAILED -> {
                    binding.statusLayout.alertBanner.container.visibility = View.VISIBLE
                    binding.statusLayout.alertBanner.container.background = y0_2.G(requireContext(), R.drawable.background_red_light_rounded)
                    binding.statusLayout.alertBanner.messageText.text = Html.fromHtml(getString(R.string.delete_account_failed_alert_msg), Html.FROM_HTML_MODE_LEGACY)
                    binding.statusLayout.alertBanner.iconImage.setImageDrawable(y0_2.G(requireContext(), R.drawable.ic_warning_24px))

                    binding.statusLayout.setTitle(getString(R.string.delete_account_failed_alert_title))
                    binding.statusLayout.setMessage(getString(R.string.delete_account_failed_alert_msg))
                    binding.statusLayout.setImage(y0_2.G(requireContext(), R.drawable.ic_warning_24px))
                }
                else -> {
                    // Reached for DELETE_IN_PROGRESS, null and any other status. It restores the
                    // in-progress look, for example when the status moves back from FAILED to
                    // DELETE_IN_PROGRESS.
                    binding.statusLayout.alertBanner.container.visibility = View.VISIBLE
                    binding.statusLayout.alertBanner.container.background = y0_2.G(requireContext(), R.drawable.background_pale_amber_rounded)
                    binding.statusLayout.alertBanner.messageText.text = Html.fromHtml(getString(R.string.delete_in_progress_alert_msg), Html.FROM_HTML_MODE_LEGACY)
                    binding.statusLayout.alertBanner.iconImage.setImageDrawable(y0_2.G(requireContext(), R.drawable.ic_warning_24px))

                    binding.statusLayout.setTitle(getString(R.string.delete_in_progress_title))
                    binding.statusLayout.setMessage(getString(R.string.delete_in_progress_body))
                    binding.statusLayout.setImage(y0_2.G(requireContext(), R.drawable.animated_vector_loading_indicator))
                }
            }
        })

        viewModel.isDeleting.observe(viewLifecycleOwner, Observer { isDeleting ->
            if (isDeleting) {

            } else {

            }
        })

        viewModel.isDeleting.observe(viewLifecycleOwner, DeleteAccountLoadingObserver(this, 2))
        // A failed deletion opens the error dialog once.
        viewModel.deleteSucceeded.observe(viewLifecycleOwner, DeleteAccountLoadingObserver(this, 1))
        // A true value is turned back to false straight away. The DeleteAccountLoadingObserver
        // registered above therefore sees true once, and a later re-observation of this LiveData
        // gets false rather than the old true.
        viewModel.deleteSucceeded.observe(viewLifecycleOwner, Observer { isSucceeded ->
            if (isSucceeded) {
                viewModel.deleteSucceeded.value = false
            }
        })

        // Runs after the observers are registered. A fresh entry, or one with no status held by
        // the activity-scoped view model, resets the screen to in-progress; a recreated view
        // keeps the status already held.
        if (savedInstanceState == null || viewModel.deleteStatus.value == null) {
            // Clearing deleteSucceeded before seeding the status means no stale true is waiting
            // when the in-progress status is delivered. For example, a fresh entry after an
            // earlier FAILED status resets it to DELETE_IN_PROGRESS, while a rotation with
            // SUCCEEDED held keeps SUCCEEDED. The new values reach the observers once the view
            // lifecycle is started, which happens after onViewCreated returns.
            viewModel.deleteSucceeded.value = false
            viewModel.deleteStatus.value = DeleteStatus.DELETE_IN_PROGRESS
        }
    }
}
