package com.stripe.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import stubclient.StubClient;

/**
 * Stand-in for Stripe's card form (billing is not rebuilt): card number, expiry (MM/YY) and CVC
 * fields and a save button. Saving creates the payment method on the stub server
 * (stripe/payment_methods) and returns it as AddPaymentMethodActivityStarter.Result.Success.
 * Started with EXTRA_RELAY, it stands in for Stripe's relay screen instead: it returns its own
 * extras at once, which carries a setup confirmation back to the caller (see Stripe).
 */
public final class AddPaymentMethodActivity extends Activity {
    public static final String EXTRA_RELAY = "relay";

    public EditText numberField;
    public EditText expiryField;
    public EditText cvcField;
    public TextView errorText;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_RELAY, false)) {
            setResult(RESULT_OK, new Intent().putExtras(getIntent()));
            finish();
            return;
        }
        setTitle("Add card");
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(32, 32, 32, 32);
        numberField = field(form, "Card number", 19, InputType.TYPE_CLASS_NUMBER);
        expiryField = field(form, "MM/YY", 5, InputType.TYPE_CLASS_DATETIME);
        cvcField = field(form, "CVC", 4, InputType.TYPE_CLASS_NUMBER);
        errorText = new TextView(this);
        form.addView(errorText);
        saveButton = new Button(this);
        saveButton.setText("Save");
        saveButton.setOnClickListener(view -> save());
        form.addView(saveButton);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint, int maxLength, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        form.addView(field);
        return field;
    }

    private void save() {
        String[] expiry = expiryField.getText().toString().split("/");
        if (expiry.length != 2 || !expiry[0].matches("\\d{1,2}") || !expiry[1].matches("\\d{2}")) {
            errorText.setText("Enter the expiry as MM/YY");
            return;
        }
        // Only the expiry's shape is checked before the card is sent: the number (spaces dropped)
        // and the CVC go to the server as typed, whereas Stripe's card form rejects an invalid
        // number or CVC before it creates any payment method.
        JSONObject card = StubClient.json("number", numberField.getText().toString().replace(" ", ""),
                "exp_month", Integer.parseInt(expiry[0]), "exp_year", 2000 + Integer.parseInt(expiry[1]),
                "cvc", cvcField.getText().toString());
        saveButton.setEnabled(false);
        new Thread(() -> {
            try {
                String id = StubClient.object("stripe/payment_methods", card, null).getString("id");
                runOnUiThread(() -> {
                    setResult(RESULT_OK, new Intent()
                            .putExtra(AddPaymentMethodActivityStarter.Result.EXTRA_PAYMENT_METHOD_ID, id));
                    finish();
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    errorText.setText(String.valueOf(e.getMessage()));
                    saveButton.setEnabled(true);
                });
            }
        }).start();
    }
}
