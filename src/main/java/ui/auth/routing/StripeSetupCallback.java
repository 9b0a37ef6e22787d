/*
 * Receives the result of confirming a Stripe setup intent during sign-up and either starts
 * registration or shows an error. On success it gathers the customer id, the payment method id and
 * the non-empty vehicle numbers from the activity's view models, then launches the register task
 * in the sign-up view model's scope. A failed status or an error shows the activity's error dialog
 * instead.
 */
package ui.auth.routing;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.model.StripeIntent;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

import app.auth.tasks.SignUpRegisterTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import sg.gov.lanmerel.parking.data.StripeUser;
import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

public final class StripeSetupCallback implements ApiResultCallback<SetupIntentResult> {
    public final AuthActivity activity;

    @Override
    public final void onSuccess(SetupIntentResult result) {
        SetupIntentResult setupIntentResult = result;
        StripeIntent.Status status = setupIntentResult.getIntent().getStatus();
        AuthActivity activity = this.activity;
        if (status == StripeIntent.Status.Succeeded) {
            List vehicleNumbers = AuthActivity.vehicleNumbers;
            SignUpViewModel viewModel = activity.getSignUpViewModel();
            StripeUser stripeUser = viewModel.stripeUser;
            String customerId;
            // A missing Stripe user leaves customerId null, which stops the launch below.
            if (stripeUser != null) {
                customerId = stripeUser.customerId;
            } else {
                customerId = null;
            }
            String paymentMethodId = viewModel.paymentMethodId;
            Iterable enteredVehicles = activity.getAddVehicleViewModel().vehicleNumbers;
            ArrayList filledVehicles = new ArrayList<>();
            // Empty strings are dropped, so ["A1", ""] gives one vehicle.
            for (Object vehicle : enteredVehicles) {
                if (((String) vehicle).length() > 0) {
                    filledVehicles.add(vehicle);
                }
            }
            // If any of the three values is missing, nothing is launched and no error is shown.
            if (customerId != null && paymentMethodId != null && !filledVehicles.isEmpty()) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignUpRegisterTask(viewModel, customerId, paymentMethodId, filledVehicles));
            }
        } else {
            // Any status other than Succeeded shows the dialog with a null message.
            List vehicleNumbers = AuthActivity.vehicleNumbers;
            activity.showErrorDialog(null);
        }

    }

    @Override
    public final void onError(Exception e) {
        AuthActivity activity = this.activity;
        // The exception's localized message, which may be null, becomes the dialog text.
        String localizedMessage = e.getLocalizedMessage();
        List vehicleNumbers = AuthActivity.vehicleNumbers;
        activity.showErrorDialog(localizedMessage);
    }

    public StripeSetupCallback(AuthActivity activity) {
        this.activity = activity;
    }
}
