package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.AddPaymentMethodActivity;

import java.io.IOException;

import stubclient.StubClient;

/**
 * Stand-in for Stripe's client (billing is not rebuilt). It answers unpaid: a setup intent is
 * not confirmed and comes back as RequiresPaymentMethod. Only test code sets {@link #paid}; the
 * confirmation then goes to the stub server (stripe/setup_intents/confirm) and succeeds there.
 * As with Stripe, the outcome returns as an activity result (SETUP_REQUEST_CODE), here relayed by
 * the card form activity, for onSetupResult to read.
 */
public final class Stripe {
    /** Set by test code alone: setup intents are then confirmed on the stub server. */
    public static volatile boolean paid;

    public static final int SETUP_REQUEST_CODE = 50001;
    private static final String EXTRA_STATUS = "setup_status";
    private static final String EXTRA_ERROR = "setup_error";

    public Stripe(Context context, String publishableKey) {
    }

    public Stripe(Context context, String publishableKey, String stripeAccountId, boolean enableLogging) {
    }

    public void confirmSetupIntent(Activity activity, ConfirmSetupIntentParams params) {
        new Thread(() -> {
            Intent relay = new Intent(activity, AddPaymentMethodActivity.class)
                    .putExtra(AddPaymentMethodActivity.EXTRA_RELAY, true);
            if (paid) {
                try {
                    relay.putExtra(EXTRA_STATUS, StubClient.object("stripe/setup_intents/confirm", StubClient.json(
                            "client_secret", params.clientSecret, "payment_method", params.paymentMethodId), null)
                            .optString("status"));
                } catch (IOException e) {
                    relay.putExtra(EXTRA_ERROR, String.valueOf(e.getMessage()));
                }
            } else {
                relay.putExtra(EXTRA_STATUS, StripeIntent.Status.RequiresPaymentMethod.code);
            }
            activity.runOnUiThread(() -> activity.startActivityForResult(relay, SETUP_REQUEST_CODE));
        }).start();
    }

    /** Reads a setup outcome; false when the activity result is not one. */
    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<? super SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null) {
            return false;
        }
        String error = data.getStringExtra(EXTRA_ERROR);
        if (error != null) {
            callback.onError(new Exception(error));
        } else {
            StripeIntent.Status status = StripeIntent.Status.fromCode(data.getStringExtra(EXTRA_STATUS));
            callback.onSuccess(new SetupIntentResult(() -> status));
        }
        return true;
    }
}
