/*
 * Shows the profile screen's rows under three headers and hands each row's click to a
 * ProfileClickListener built with this fragment and a numeric kind. The binding exists only
 * between onCreateView and onDestroyView, and the nav controller is looked up once the view
 * exists. While the view lives, vehicleNumbers follows userProfile from the activity-scoped
 * profile view model, so listeners read the list as it was last observed.
 */
package sg.gov.lanmerel.parking.ui.main.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.databinding.AbstractIconLabelBinding
import app.databinding.FormBaseBinding2
import app.profile.actions.ProfileClickListener
import base.BaseFragment
import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.data.Vehicle

/**
 * The profile rows: account, help and legal. Each row's click is a ProfileClickListener kind.
 */
class ProfileFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime; the !! accesses rely on being made between onCreateView
     * and onDestroyView.
     */
    var binding: FormBaseBinding2? = null

    /**
     * Scoped to the host activity, so this fragment and ProfileActivity share one instance when
     * ProfileActivity hosts it.
     */
    val profileViewModel: Lazy<ProfileActivityViewModel> = activityViewModels()

    @JvmField
    var navController: NavController? = null

    /**
     * The user's vehicles, whose plates go with a feedback.
     */
    @JvmField
    var vehicleNumbers: Iterable<Vehicle> = emptyList()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Section headers only get a title, and every other row gets its label and click kind
        // through row(). The binding names do not follow screen order, so the string resource is
        // what tells which row is which.
        binding!!.run {
            row1Label.titleText.text = getString(R.string.profile_header_account)
            row(row5Label, R.string.profile_row_vehicles, 5)
            row(row6Label, R.string.profile_row_payment_methods, 6)
            row(row5Value, R.string.profile_row_mobile_number, 8)
            row(row8Value, R.string.profile_row_change_password, 10)
            row(row7Label, R.string.profile_row_notification_settings, 9)
            row(row1Value, R.string.profile_row_feedback, 1)
            row(row2Label, R.string.profile_row_delete_account, 11)
            row(row4Value, R.string.profile_row_log_out, 0)
            row4Label.titleText.text = getString(R.string.profile_header_help)
            row(row3Value, R.string.profile_row_faqs, 13)
            row(row2Value, R.string.profile_row_report_vulnerability, 12)
            row(row7Value, R.string.profile_row_about, 3)
            headerLabel.titleText.text = getString(R.string.profile_header_legal)
            row(headerValue, R.string.profile_row_terms_of_use, 4)
            row(row8Label, R.string.profile_row_privacy_statement, 2)
            row(row6Value, R.string.profile_row_transaction_terms, 7)
        }
        // A null value becomes an empty list, so vehicleNumbers is never null.
        profileViewModel.value.userProfile.observe(viewLifecycleOwner, Observer<Any?> { vehicles ->
            @Suppress("UNCHECKED_CAST")
            vehicleNumbers = (vehicles as List<Vehicle>?) ?: emptyList()
        })
    }

    /**
     * The kind picks what ProfileClickListener does for this row.
     */
    private fun row(row: AbstractIconLabelBinding, label: Int, kind: Int) {
        row.labelText.text = getString(label)
        row.root.setOnClickListener(ProfileClickListener(this, kind))
    }

    /**
     * Opens the page in the browser.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
