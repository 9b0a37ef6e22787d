/*
 * Shows a fixed already-registered message with an icon, a title, a body text whose email address
 * is tappable, and a button that navigates back up. The binding is held only between onCreateView
 * and onDestroyView.
 */
package sg.gov.lanmerel.parking.ui.vehicle.addVehicle;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.BaseMessageBinding;
import app.ui.nav.EmailLinkSpan;

import kotlin.text.StringsKt;

import sg.gov.lanmerel.parking.R;

public final class VehicleAlreadyRegisteredFragment extends Fragment {
    public static final int $stable;
    public BaseMessageBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root.
        this.binding = (BaseMessageBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_generic_information, viewGroup, false));
        // Gives the binding a lifecycle owner so LiveData used in the layout's expressions can
        // update the views.
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed views are not kept; binding must not be used after this point.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseMessageBinding messageBinding = this.binding;
        // Set on every resume; setOnClickListener replaces the old listener rather than adding
        // one.
        // Back to the form, to add another number.
        messageBinding.primaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String email = getString(R.string.hdb_email_address);
        String message = getString(R.string.error_vehicle_already_register_email_body, email);
        // Finds the address inside the formatted body, ignoring case. If it starts at index 9 and
        // has 5 characters, the span covers 9 to 14.
        int startIndex = StringsKt.indexOf(message, email, 0, true);
        int endIndex = email.length() + startIndex;
        Context context = getContext();
        // Without a context no span is built, and the body text and visible flag stay unset.
        if (context != null) {
            SpannableString spannableString = new SpannableString(message);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not
            // join the link.
            spannableString.setSpan(new EmailLinkSpan(email, null, null, context), startIndex, endIndex, 33);
            this.binding.setVisible(Boolean.TRUE);
            this.binding.messageView.setText(spannableString);
            // LinkMovementMethod is what makes the clickable span respond to taps.
            this.binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        BaseMessageBinding messageBinding = this.binding;
        Context context2 = getContext();
        // The icon is null when the fragment has no context.
        messageBinding.setIcon(context2 != null ? context2.getDrawable(R.drawable.ic_flag_lock) : null);
        BaseMessageBinding messageBinding2 = this.binding;
        String title = getString(R.string.error_vehicle_already_register_title);
        messageBinding2.setMessageText(title);
        BaseMessageBinding messageBinding3 = this.binding;
        // The button is labelled with the add-vehicle text, matching the navigate-up set in
        // onResume.
        String actionText = getString(R.string.add_vehicle);
        messageBinding3.setActionText(actionText);
    }
}
