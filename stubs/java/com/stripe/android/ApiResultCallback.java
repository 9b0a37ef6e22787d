package com.stripe.android;

import com.stripe.android.model.StripeModel;

/** Stand-in for Stripe's ApiResultCallback: the outcome of a Stripe call. */
public interface ApiResultCallback<ResultType extends StripeModel> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
