/*
 * Lists the user's saved payment cards and lets the user add a card through Stripe's card form.
 * onViewCreated builds the Stripe client from the injected config, plus a PaymentAdapter over this
 * fragment's own list and loading flag. It then passes each view-model stream to a PaymentObserver
 * chosen by an integer kind. onResume re-registers the add-button and card-status observers and
 * starts a fetch of payment methods, so every return to the screen reloads them. A successful
 * card-form result sends the new method's id to the view model's addPaymentMethod and asks the
 * list to redraw.
 */
package sg.gov.lanmerel.parking.ui.main.profile.payment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.di.ActivityComponentImpl
import com.stripe.android.model.PaymentMethod
import com.stripe.android.view.BillingAddressFields
import base.BaseFragment
import com.stripe.android.Stripe
import com.stripe.android.view.AddPaymentMethodActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.actionText
import app.databinding.alertCard
import app.databinding.container
import app.databinding.iconImage
import app.databinding.messageText
import app.databinding.recyclerView
import app.databinding.BaseCardListBinding
import app.databinding.WarningMessageBaseBinding
import javax.inject.Inject
import app.keys2.ConfigSource
import kotlinx.coroutines.launch
import payment.PaymentAdapter
import payment.PaymentObserver
import sg.gov.lanmerel.parking.R

@AndroidEntryPoint
class PaymentMethodFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; the !! reads in this class rely on that.
     */
    @JvmField
    var binding: BaseCardListBinding? = null
    val viewModel: PaymentViewModel by viewModels()
    /**
     * Assigned in onViewCreated only when a context is present; reading it before then throws.
     */
    lateinit var stripe: Stripe

    @Inject
    lateinit var config: ConfigSource

    /**
     * This flag and paymentMethods below are the instances handed to PaymentAdapter when the view
     * is created.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val paymentMethods = ArrayList<Any>()

    override fun inject() {
        // The injected flag makes the config lookup through the activity component's retained
        // manager run once per fragment instance; the lookup's result is cast to ConfigSource.
        if (!injected) {
            injected = true
            config = (generatedComponent() as ActivityComponentImpl).component.retainedManager.get() as ConfigSource
        }
    }

    /**
     * Opens the card form; its result comes back to onActivityResult under REQUEST_CODE.
     */
    fun addCard() {
        // Requests only a card, with no billing address fields and without attaching it to a
        // customer; the new method's id is sent to the view model afterwards.
        AddPaymentMethodActivityStarter(this).startForResult(
            AddPaymentMethodActivityStarter.Args.Builder()
                .setShouldAttachToCustomer(false)
                .setBillingAddressFields(BillingAddressFields.None)
                .setPaymentMethodType(PaymentMethod.Type.Card)
                .build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<BaseCardListBinding>(
            inflater,
            R.layout.fragment_payment_method,
            container,
            false
        ).let { binding ->
            binding.lifecycleOwner = this
            // The binding is stored before the root is returned, so onViewCreated can reach it.
            this.binding = binding
            binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter detaches it from the RecyclerView before the view tree is let go.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from adding a second observer on the same view
        // lifecycle.
        viewModel.isAddButtonVisible.removeObservers(viewLifecycleOwner)
        viewModel.cardStatusLiveData.removeObservers(viewLifecycleOwner)
        viewModel.isAddButtonVisible.observe(viewLifecycleOwner, PaymentObserver(this, 0))
        viewModel.cardStatusLiveData.observe(
            viewLifecycleOwner,
            PaymentObserver(this, 1)
        )
        // Launched in the view model's scope, so the fetch continues after this fragment pauses.
        viewModel.viewModelScope.launch { viewModel.repository.fetchPaymentMethods() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding!!.recyclerView.addItemDecoration(dividerItemDecoration)
        // Without a context neither Stripe nor the adapter is created, and stripe stays
        // uninitialised.
        context?.let { context ->
            stripe = Stripe(
                context,
                config.stripeKey,
                null,
                false
            )
            binding!!.recyclerView.adapter = PaymentAdapter(
                context,
                paymentMethods,
                isLoading
            ).apply {
                // A card is replaced by adding another.
                listener = { addCard() }
            }
        }

        // The add-card row and the notice's action open the card form.
        binding!!.addCardLayout.setOnClickListener { addCard() }
        binding!!.alertCard.actionText.setOnClickListener { addCard() }

        viewModel.paymentMethodList.observe(
            viewLifecycleOwner,
            PaymentObserver(this, 2)
        )
        viewModel.isLoadingVisible.observe(
            viewLifecycleOwner,
            PaymentObserver(this, 3)
        )
        viewModel.isNoticeVisible.observe(viewLifecycleOwner,
            PaymentObserver(this, 4))
        viewModel.paymentErrorStateLiveData.observe(viewLifecycleOwner,
            PaymentObserver(this, 5))

        // This observer is given the root view as well as the fragment.
        viewModel.addPaymentActionLiveData.observe(
            viewLifecycleOwner,
            PaymentObserver(
                view,
                this,
                3
            )
        )
        viewModel.paymentResultLiveData.observe(viewLifecycleOwner,
            PaymentObserver(this, 6))

        // A detached fragment yields null drawables, which bindAlertCard passes on, clearing the
        // card's background and icon.
        bindAlertCard(
            binding!!.alertCard,
            getString(R.string.alert_card_expired),
            getString(R.string.button_add_payment),
            context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.background_pale_amber_rounded
                )
            },
            context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.ic_warning_24px
                )
            }
        )
    }

    /**
     * Method to handle the returned response of Stripe
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE is handled; other codes, cancelled results, null data and non-success
        // results fall through with no effect.
        when (requestCode) {
            REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val result = AddPaymentMethodActivityStarter.Result.fromIntent(data)
                        if (result is AddPaymentMethodActivityStarter.Result.Success) {
                            // A success without a method id does nothing.
                            result.paymentMethod?.id?.let { paymentMethod ->
                                viewModel.viewModelScope.launch {
                                    viewModel.addPaymentMethod(paymentMethod)
                                }
                                // The redraw is requested right after the launch, before
                                // addPaymentMethod has returned.
                                binding!!.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 6001

        /**
         * Fills a warning card's action label, message, background and icon; a null drawable
         * clears that background or icon.
         */
        fun bindAlertCard(
            alertCard: WarningMessageBaseBinding,
            message: String,
            action: String,
            txtBackground: Drawable?,
            drawable: Drawable?
        ) {
            alertCard.run {
                actionText.text = action
                messageText.text = message
                container.background = txtBackground
                iconImage.setImageDrawable(drawable)
            }
        }
    }
}
