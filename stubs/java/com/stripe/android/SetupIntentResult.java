package com.stripe.android;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.StripeModel;

/** Stand-in for Stripe's SetupIntentResult: the setup intent after a confirmation. */
public final class SetupIntentResult implements StripeModel {
    private final StripeIntent intent;

    SetupIntentResult(StripeIntent intent) {
        this.intent = intent;
    }

    public StripeIntent getIntent() {
        return intent;
    }
}
