package sg.gov.lanmerel.parking.ui.generic;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.util.CommonUtils;

import app.text.StringUtils;

import java.io.Serializable;

import kotlinx.coroutines.a0_2;

import sg.gov.lanmerel.parking.R;

import actions.ButtonAction;

import app.history2.ButtonClickListener;

import app.ui.nav.EmailLinkSpan;

import app.databinding.BaseButtonsBinding;
import app.databinding.ActionButtonsBinding;

/**
 * Dialog built entirely from optional argument keys. Any key that is absent leaves its text null
 * or its view hidden.
 */
public final class HdbDialogFragment extends DialogFragment {
    public static final a0_2 Companion = new a0_2();
    public BaseButtonsBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        BaseButtonsBinding inflate = (BaseButtonsBinding) DataBindingUtil.a(
                inflater.inflate(R.layout.fragment_hdb_dialog, container, false), R.layout.fragment_hdb_dialog);
        this.binding = inflate;
        inflate.m(this);
        // Each key is read with its own null-guarded getArguments() call. Without a bundle every
        // string here is null.
        BaseBundle bodyArgs = getArguments();
        ButtonAction secondaryAction = null;
        String body = bodyArgs != null ? bodyArgs.getString("KEY_BODY") : null;
        BaseBundle emailTextArgs = getArguments();
        String emailText = emailTextArgs != null ? emailTextArgs.getString("KEY_BODY_SUBTEXT_EMAIL") : null;
        BaseBundle emailAddressArgs = getArguments();
        String emailAddress = emailAddressArgs != null ? emailAddressArgs.getString("KEY_EMAIL_ADDRESS") : null;
        BaseBundle emailSubjectArgs = getArguments();
        String emailSubject = emailSubjectArgs != null ? emailSubjectArgs.getString("KEY_EMAIL_SUBJECT") : null;
        BaseBundle emailBodyArgs = getArguments();
        String emailBody = emailBodyArgs != null ? emailBodyArgs.getString("KEY_EMAIL_BODY") : null;
        // The body has three modes. It becomes a link when body, email text and address are all
        // non-empty and a context exists, plain text when only body is set, and hidden otherwise.
        // With a null context the body is left unset.
        if (!(body == null || body.length() == 0)
                && !(emailText == null || emailText.length() == 0)
                && !(emailAddress == null || emailAddress.length() == 0)) {
            Context context = getContext();
            if (context != null) {
                // Make the e-mail part of the body a clickable link.
                int start = StringUtils.indexOf(0, body, emailText, true);
                // The span covers the first match of emailText, e.g. start 10 and length 15 gives
                // 10..25.
                int end = emailText.length() + start;
                SpannableString spannable = new SpannableString(body);
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not covered by
                // the span.
                spannable.setSpan(new EmailLinkSpan(emailAddress, emailSubject, emailBody, context), start, end, 33);
                this.binding.bodyTextView.setText(spannable);
                // Without a movement method the TextView does not pass taps to the span.
                this.binding.bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (!(body == null || body.length() == 0)) {
            this.binding.bodyTextView.setText(body);
        } else {
            // 8 is View.GONE, so the empty body takes no layout space.
            this.binding.bodyTextView.setVisibility(8);
        }
        // Generated binding setters: store each value, mark it dirty and request a rebind.
        BaseButtonsBinding baseButtonsBinding = this.binding;
        BaseBundle titleArgs = getArguments();
        String title = titleArgs != null ? titleArgs.getString("KEY_TITLE") : null;
        ActionButtonsBinding actionButtonsBinding = (ActionButtonsBinding) baseButtonsBinding;
        actionButtonsBinding.titleText = title;
        synchronized (actionButtonsBinding) {
            actionButtonsBinding.dirtyFlags |= 0x20L;
        }
        actionButtonsBinding.a(13);
        actionButtonsBinding.l();
        BaseButtonsBinding baseButtonsBinding2 = this.binding;
        BaseBundle subBodyArgs = getArguments();
        String subBody = subBodyArgs != null ? subBodyArgs.getString("KEY_SUB_BODY") : null;
        ActionButtonsBinding actionButtonsBinding2 = (ActionButtonsBinding) baseButtonsBinding2;
        actionButtonsBinding2.bodyText = subBody;
        synchronized (actionButtonsBinding2) {
            actionButtonsBinding2.dirtyFlags |= 8L;
        }
        actionButtonsBinding2.a(11);
        actionButtonsBinding2.l();
        BaseButtonsBinding baseButtonsBinding3 = this.binding;
        BaseBundle primaryButtonArgs = getArguments();
        String primaryButton = primaryButtonArgs != null ? primaryButtonArgs.getString("KEY_PRIMARY_BUTTON") : null;
        ActionButtonsBinding actionButtonsBinding3 = (ActionButtonsBinding) baseButtonsBinding3;
        actionButtonsBinding3.labelText = primaryButton;
        synchronized (actionButtonsBinding3) {
            actionButtonsBinding3.dirtyFlags |= 4L;
        }
        actionButtonsBinding3.a(8);
        actionButtonsBinding3.l();
        BaseButtonsBinding baseButtonsBinding4 = this.binding;
        BaseBundle secondaryButtonArgs = getArguments();
        String secondaryButton = secondaryButtonArgs != null ? secondaryButtonArgs.getString("KEY_SECONDARY_BUTTON") : null;
        ActionButtonsBinding actionButtonsBinding4 = (ActionButtonsBinding) baseButtonsBinding4;
        actionButtonsBinding4.hintText = secondaryButton;
        synchronized (actionButtonsBinding4) {
            actionButtonsBinding4.dirtyFlags |= 1L;
        }
        actionButtonsBinding4.a(9);
        actionButtonsBinding4.l();
        BaseButtonsBinding baseButtonsBinding5 = this.binding;
        BaseBundle outlineArgs = getArguments();
        // Passes null when there is no bundle. With a bundle, a missing key reads as false.
        baseButtonsBinding5.setActive(outlineArgs != null ? Boolean.valueOf(outlineArgs.getBoolean("KEY_SECONDARY_BUTTON_OUTLINE")) : null);
        Bundle primaryActionArgs = getArguments();
        Serializable serializable = primaryActionArgs != null ? primaryActionArgs.getSerializable("primaryButtonAction") : null;
        // The action is kept only when the check passes. Otherwise the listener receives null.
        ButtonAction primaryAction = CommonUtils.isFunctionOfArity(0, serializable) ? (ButtonAction) serializable : null;
        Bundle secondaryActionArgs = getArguments();
        Serializable serializable2 = secondaryActionArgs != null ? secondaryActionArgs.getSerializable("secondaryButtonAction") : null;
        if (CommonUtils.isFunctionOfArity(0, serializable2)) {
            secondaryAction = (ButtonAction) serializable2;
        }
        this.binding.firstButton.setOnClickListener(new ButtonClickListener(primaryAction, this, 0));
        // The second and third buttons share secondaryAction. The last argument tells the three
        // listeners apart.
        this.binding.secondButton.setOnClickListener(new ButtonClickListener(secondaryAction, this, 1));
        this.binding.thirdButton.setOnClickListener(new ButtonClickListener(secondaryAction, this, 2));
        // Not cancelable, also on an already created dialog.
        this.Y = false;
        Dialog dialog = this.F1;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        return this.binding.e;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Released with the view. Nothing here reads binding after onDestroyView.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Dismiss the dialog when the fragment is paused.
        h(false, false);
    }
}
