/*
 * Shows a fixed message screen for a mobile number that is already registered, reusing the generic
 * information layout. onCreateView inflates and binds the layout, onViewCreated fills in the icon
 * and the four texts, and onResume wires the two buttons to the navigation controller. The binding
 * is set only from onCreateView until onDestroyView, so onViewCreated and onResume rely on running
 * inside that window, which the fragment lifecycle provides.
 */
package sg.gov.lanmerel.parking.ui.auth.registration.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import sg.gov.lanmerel.parking.R;

import app.databinding.BaseMessageBinding;
import app.databinding.MessageDialogBinding;

public final class UserAlreadyExistsFragment extends Fragment {
    public static final int DEFAULT_ID = 0;
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    public BaseMessageBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        BaseMessageBinding inflate = (BaseMessageBinding) DataBindingUtil.bind(
                inflater.inflate(R.layout.fragment_generic_information, container, false));
        this.binding = inflate;
        // Makes LiveData bound in the layout follow this fragment's lifecycle.
        inflate.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, while the fragment object
        // itself may be kept, for example on the back stack.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        BaseMessageBinding baseMessageBinding = this.binding;
        // Listeners are attached again on every resume. The primary button leads to sign-in, the
        // secondary one back to the form to try another number.
        baseMessageBinding.primaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.dest_sign_in_user));
        BaseMessageBinding baseMessageBinding2 = this.binding;
        baseMessageBinding2.secondaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseMessageBinding baseMessageBinding = this.binding;
        Context activity = getActivity();
        // With no host activity the icon is set to null instead of failing.
        baseMessageBinding.setIcon(activity != null ? activity.getDrawable(R.drawable.ic_flag_lock) : null);
        this.binding.setMessageText(getString(R.string.mobile_already_registered_title));
        this.binding.setSubtitleText(getString(R.string.mobile_already_registered_body));
        this.binding.setActionText(getString(R.string.mobile_already_registered_button_sing_in));
        BaseMessageBinding baseMessageBinding2 = this.binding;
        String string = getString(R.string.mobile_already_registered_button_try_another);
        // Generated binding setter: store the text, mark it dirty and request a rebind.
        MessageDialogBinding messageDialogBinding = (MessageDialogBinding) baseMessageBinding2;
        messageDialogBinding.titleText = string;
        synchronized (messageDialogBinding) {
            messageDialogBinding.mDirtyFlags |= 2L;
        }
        messageDialogBinding.notifyPropertyChanged(9);
        messageDialogBinding.invalidateAll();
    }
}
