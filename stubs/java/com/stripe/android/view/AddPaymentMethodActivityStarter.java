package com.stripe.android.view;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.PaymentMethod;

/**
 * Stand-in for Stripe's AddPaymentMethodActivityStarter: opens the card form
 * (AddPaymentMethodActivity) for a result under REQUEST_CODE.
 */
public final class AddPaymentMethodActivityStarter {
    public static final int REQUEST_CODE = 6001;

    private final Activity activity;
    private final Fragment fragment;

    public AddPaymentMethodActivityStarter(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public AddPaymentMethodActivityStarter(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * args is ignored here and the form opens from a bare intent, whereas Stripe's starter passes
     * the args on to the form in the intent's extras.
     */
    public void startForResult(Args args) {
        if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), AddPaymentMethodActivity.class),
                    REQUEST_CODE);
        } else {
            activity.startActivityForResult(new Intent(activity, AddPaymentMethodActivity.class), REQUEST_CODE);
        }
    }

    /** The form takes a card only, so these settings change nothing in it. */
    public static final class Args {
        private Args() {
        }

        public static final class Builder {
            public Builder setShouldAttachToCustomer(boolean shouldAttachToCustomer) {
                return this;
            }

            public Builder setBillingAddressFields(BillingAddressFields billingAddressFields) {
                return this;
            }

            public Builder setPaymentMethodType(PaymentMethod.Type paymentMethodType) {
                return this;
            }

            public Args build() {
                return new Args();
            }
        }
    }

    /** What the card form returned: the new payment method, or nothing when it was left. */
    public abstract static class Result {
        static final String EXTRA_PAYMENT_METHOD_ID = "payment_method_id";

        private Result() {
        }

        public static Result fromIntent(Intent intent) {
            String id = intent == null ? null : intent.getStringExtra(EXTRA_PAYMENT_METHOD_ID);
            return id == null ? new Canceled() : new Success(new PaymentMethod(id));
        }

        public static final class Success extends Result {
            public final PaymentMethod paymentMethod;

            Success(PaymentMethod paymentMethod) {
                this.paymentMethod = paymentMethod;
            }
        }

        public static final class Canceled extends Result {
        }
    }
}
