/*
 * Builds a registration failure screen entirely in onCreateView on the shared generic-information
 * layout: an error icon, a title, a body whose email text is a clickable link, a button label and
 * the button's listener. The body comes from a format string with the email text inserted, and
 * only that inserted text carries the EmailLinkSpan. The binding is cleared in onDestroyView.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.BaseMessageBinding;

import sg.gov.lanmerel.parking.R;

import app.ui.nav.EmailLinkSpan;

import kotlin.text.StringsKt;

/**
 * Generic error screen
 */
public final class RegistrationErrorFragment extends Fragment {

    public static final int STABILITY = 0;

    public BaseMessageBinding binding;

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        binding = (BaseMessageBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_generic_information,
                container, false
        );

        binding.setLifecycleOwner(this);

        Context context = getContext();
        binding.setIcon(context != null ? context.getDrawable(R.drawable.ic_error) : null);
        binding.setMessageText(getString(R.string.registration_failure_title));

        String email_txt = getString(R.string.error_generic_body_email_text);
        String email = getString(R.string.hdb_email_address);

        // The email text is found in the formatted message ignoring case; if it is 12 characters
        // long and begins at index 30, the span covers 30 to 42. The format string must contain
        // it, since indexOf returns -1 when it does not.
        String msg = getString(R.string.error_generic_email_body, email_txt);
        final int start = StringsKt.indexOf(msg, email_txt, 0, true);
        final int end = start + email_txt.length();
        Context ctx = requireContext();

        SpannableString spannableString = new SpannableString(msg);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from spreading over text inserted at either end
        // of its range.
        spannableString.setSpan(
                new EmailLinkSpan(
                        email,
                        null,
                        null,
                        ctx
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        binding.setVisible(true);
        binding.messageView.setText(spannableString);
        // LinkMovementMethod passes taps on the message text through to the span, which would not
        // react to them otherwise.
        binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());

        binding.setActionText(getString(R.string.registration_failure_button_text));

        // This listener is set once per view and stays until the view is destroyed, unlike the
        // other screens that swap it on resume and pause.
        // Back to the add-card screen, to try the card again.
        binding.primaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack(R.id.dest_add_card_landing, false));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
