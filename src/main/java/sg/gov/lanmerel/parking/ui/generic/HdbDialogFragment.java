/*
 * Shows a dialog built entirely from its argument Bundle: the static builders write string keys,
 * an outline flag and serializable zero-argument actions, and onCreateView reads the same keys
 * back. The builders chain: buildMessageBundle calls buildBundle, and buildEmailErrorBundle calls
 * buildErrorBundle, which calls buildBundle, each adding or overwriting keys. onCreateView shows
 * the body with an e-mail link, as plain text or not at all, then puts the title, sub-body, button
 * labels and outline flag into the binding and attaches the button listeners. The dialog cannot be
 * cancelled and is dismissed whenever it pauses.
 */
package sg.gov.lanmerel.parking.ui.generic;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.error.AppException;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import sg.gov.lanmerel.parking.R;

import app.history2.ButtonClickListener;

import app.ui.nav.EmailLinkSpan;

import app.databinding.BaseButtonsBinding;
import app.databinding.ActionButtonsBinding;

public final class HdbDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and set to null in onDestroyView; valid only in between.
     */
    public BaseButtonsBinding binding;

    /**
     * A dialog with a title, a body and up to two buttons; each action runs when its button is
     * tapped. The actions are kept in the arguments, so they must be serializable.
     */
    public static Bundle buildTwoButtonBundle(String title, String body, String subBody, String primaryButton,
            String secondaryButton, Function0<Unit> primaryAction, Function0<Unit> secondaryAction, boolean secondaryOutline) {
        // The key strings must match those read in onCreateView; a null string is stored and read
        // back as null.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_BODY", body);
        bundle.putString("KEY_SUB_BODY", subBody);
        bundle.putString("KEY_PRIMARY_BUTTON", primaryButton);
        bundle.putString("KEY_SECONDARY_BUTTON", secondaryButton);
        // The cast throws ClassCastException for an action that is not Serializable; a null action
        // passes the cast, and onCreateView then gets no function for that button.
        bundle.putSerializable("primaryButtonAction", (Serializable) primaryAction);
        bundle.putSerializable("secondaryButtonAction", (Serializable) secondaryAction);
        bundle.putBoolean("KEY_SECONDARY_BUTTON_OUTLINE", secondaryOutline);
        return bundle;
    }

    /**
     * A message with a title, a body and one button that closes it.
     */
    public static Bundle buildBundle(Resources resources, String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_BODY", body);
        // No action key is written, so onCreateView finds no primary or secondary action and the
        // button listeners get null.
        bundle.putString("KEY_PRIMARY_BUTTON", resources.getString(R.string.close_txt));
        return bundle;
    }

    public static Bundle buildMessageBundle(Resources resources, String title, String message) {
        return buildBundle(resources, title, message);
    }

    public static Bundle buildMessageBundle(Resources resources, String title) {
        // With a null body, onCreateView hides the body view.
        return buildBundle(resources, title, null);
    }

    /**
     * The generic error message, whose e-mail address opens a mail to the help desk.
     */
    public static Bundle buildErrorBundle(Resources resources, AppException error) {
        // The same emailText is both the body's format argument and the KEY_BODY_SUBTEXT_EMAIL
        // value that onCreateView looks for in the body to place the link.
        String emailText = resources.getString(R.string.error_generic_body_email_text);
        Bundle bundle = buildBundle(resources, resources.getString(R.string.error_generic_title),
                resources.getString(R.string.error_generic_email_body, emailText));
        bundle.putString("KEY_BODY_SUBTEXT_EMAIL", emailText);
        bundle.putString("KEY_EMAIL_ADDRESS", resources.getString(R.string.hdb_email_address));
        return bundle;
    }

    /**
     * The error message with the help desk's e-mail link, the mail's subject and body filled in,
     * and the error's own message under the body.
     */
    public static Bundle buildEmailErrorBundle(Resources resources, String title, String emailSubject, String emailBody,
            String message) {
        // Starts from the generic error bundle, keeping its body, link text, address and close
        // button, then overwrites the title and sub-body and adds the mail's subject and body.
        Bundle bundle = buildErrorBundle(resources, null);
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_EMAIL_SUBJECT", emailSubject);
        bundle.putString("KEY_EMAIL_BODY", emailBody);
        bundle.putString("KEY_SUB_BODY", message);
        return bundle;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseButtonsBinding inflate = (BaseButtonsBinding) DataBindingUtil.bind(
                inflater.inflate(R.layout.fragment_hdb_dialog, container, false));
        this.binding = inflate;
        inflate.setLifecycleOwner(this);
        // Each lookup calls getArguments again; with no arguments every value is null, the body
        // view is hidden and the bound texts are null.
        BaseBundle bodyArgs = getArguments();
        Function0 secondaryAction = null;
        String body = bodyArgs != null ? bodyArgs.getString("KEY_BODY") : null;
        BaseBundle emailTextArgs = getArguments();
        String emailText = emailTextArgs != null ? emailTextArgs.getString("KEY_BODY_SUBTEXT_EMAIL") : null;
        BaseBundle emailAddressArgs = getArguments();
        String emailAddress = emailAddressArgs != null ? emailAddressArgs.getString("KEY_EMAIL_ADDRESS") : null;
        BaseBundle emailSubjectArgs = getArguments();
        String emailSubject = emailSubjectArgs != null ? emailSubjectArgs.getString("KEY_EMAIL_SUBJECT") : null;
        BaseBundle emailBodyArgs = getArguments();
        String emailBody = emailBodyArgs != null ? emailBodyArgs.getString("KEY_EMAIL_BODY") : null;
        // The link needs body, link text and address all non-empty. A buildErrorBundle bundle
        // takes this branch, a buildBundle one with a body shows it as plain text, and a null body
        // hides the view.
        if (!(body == null || body.length() == 0)
                && !(emailText == null || emailText.length() == 0)
                && !(emailAddress == null || emailAddress.length() == 0)) {
            Context context = getContext();
            // Without a context nothing is set on titleView, not even the plain body.
            if (context != null) {
                // Make the e-mail part of the body a clickable link.
                int start = StringsKt.indexOf(body, emailText, 0, true);
                int end = emailText.length() + start;
                SpannableString spannable = new SpannableString(body);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly start to end.
                spannable.setSpan(new EmailLinkSpan(emailAddress, emailSubject, emailBody, context), start, end, 33);
                this.binding.titleView.setText(spannable);
                // LinkMovementMethod passes taps on the text to the clickable spans in it; without
                // it the link would show but not respond.
                this.binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (!(body == null || body.length() == 0)) {
            this.binding.titleView.setText(body);
        } else {
            // 8 is View.GONE, so the empty body takes no space in the layout.
            this.binding.titleView.setVisibility(8);
        }
        // Generated binding setters: store each value, mark it dirty and request a rebind.
        BaseButtonsBinding baseButtonsBinding = this.binding;
        BaseBundle titleArgs = getArguments();
        String title = titleArgs != null ? titleArgs.getString("KEY_TITLE") : null;
        // KEY_TITLE goes into titleText, KEY_SUB_BODY into bodyText, KEY_PRIMARY_BUTTON into
        // labelText and KEY_SECONDARY_BUTTON into hintText, each through the concrete
        // ActionButtonsBinding; a binding of another class would throw ClassCastException here.
        ActionButtonsBinding actionButtonsBinding = (ActionButtonsBinding) baseButtonsBinding;
        actionButtonsBinding.titleText = title;
        synchronized (actionButtonsBinding) {
            actionButtonsBinding.dirtyFlags |= 0x20L;
        }
        actionButtonsBinding.notifyPropertyChanged(13);
        actionButtonsBinding.invalidateAll();
        BaseButtonsBinding baseButtonsBinding2 = this.binding;
        BaseBundle subBodyArgs = getArguments();
        String subBody = subBodyArgs != null ? subBodyArgs.getString("KEY_SUB_BODY") : null;
        ActionButtonsBinding actionButtonsBinding2 = (ActionButtonsBinding) baseButtonsBinding2;
        actionButtonsBinding2.bodyText = subBody;
        synchronized (actionButtonsBinding2) {
            actionButtonsBinding2.dirtyFlags |= 8L;
        }
        actionButtonsBinding2.notifyPropertyChanged(11);
        actionButtonsBinding2.invalidateAll();
        BaseButtonsBinding baseButtonsBinding3 = this.binding;
        BaseBundle primaryButtonArgs = getArguments();
        String primaryButton = primaryButtonArgs != null ? primaryButtonArgs.getString("KEY_PRIMARY_BUTTON") : null;
        ActionButtonsBinding actionButtonsBinding3 = (ActionButtonsBinding) baseButtonsBinding3;
        actionButtonsBinding3.labelText = primaryButton;
        synchronized (actionButtonsBinding3) {
            actionButtonsBinding3.dirtyFlags |= 4L;
        }
        actionButtonsBinding3.notifyPropertyChanged(8);
        actionButtonsBinding3.invalidateAll();
        BaseButtonsBinding baseButtonsBinding4 = this.binding;
        BaseBundle secondaryButtonArgs = getArguments();
        String secondaryButton = secondaryButtonArgs != null ? secondaryButtonArgs.getString("KEY_SECONDARY_BUTTON") : null;
        ActionButtonsBinding actionButtonsBinding4 = (ActionButtonsBinding) baseButtonsBinding4;
        actionButtonsBinding4.hintText = secondaryButton;
        synchronized (actionButtonsBinding4) {
            actionButtonsBinding4.dirtyFlags |= 1L;
        }
        actionButtonsBinding4.notifyPropertyChanged(9);
        actionButtonsBinding4.invalidateAll();
        BaseButtonsBinding baseButtonsBinding5 = this.binding;
        BaseBundle outlineArgs = getArguments();
        // A missing outline key reads as false; only missing arguments give null.
        baseButtonsBinding5.setActive(outlineArgs != null ? Boolean.valueOf(outlineArgs.getBoolean("KEY_SECONDARY_BUTTON_OUTLINE")) : null);
        Bundle primaryActionArgs = getArguments();
        Serializable serializable = primaryActionArgs != null ? primaryActionArgs.getSerializable("primaryButtonAction") : null;
        // Anything that is not a zero-argument function, including a missing key, becomes null
        // here and reaches the listener as null.
        Function0 primaryAction = TypeIntrinsics.isFunctionOfArity(serializable, 0) ? (Function0) serializable : null;
        Bundle secondaryActionArgs = getArguments();
        Serializable serializable2 = secondaryActionArgs != null ? secondaryActionArgs.getSerializable("secondaryButtonAction") : null;
        if (TypeIntrinsics.isFunctionOfArity(serializable2, 0)) {
            secondaryAction = (Function0) serializable2;
        }
        // The second and third buttons both get the secondary action and differ only in the index
        // passed to their listener.
        this.binding.firstButton.setOnClickListener(new ButtonClickListener(primaryAction, this, 0));
        this.binding.secondButton.setOnClickListener(new ButtonClickListener(secondaryAction, this, 1));
        this.binding.thirdButton.setOnClickListener(new ButtonClickListener(secondaryAction, this, 2));
        // Not cancelable, also on an already created dialog.
        setCancelable(false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Because of the dismiss below, a dialog whose host goes to the background is gone when
        // the user returns, and its actions never run.
        super.onPause();
        // Dismiss the dialog when the fragment is paused.
        dismiss();
    }
}
