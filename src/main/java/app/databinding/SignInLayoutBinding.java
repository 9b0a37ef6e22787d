/*
 * Binds the sign-in screen, which wraps an included sign-in form and an included two-button
 * layout. Its only value, viewModel, is passed on to the form during a pass whose flags include
 * 0x4 or 0x8. Every pass then runs both includes. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the two includes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;

public final class SignInLayoutBinding extends SignInBaseBinding  {

    @NonNull
    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // Four slots: 0 is the scroll view and 1 the linear layout, then the sign-in form at 2 and
        // the buttons at 3. Both includes are declared under slot 1, in that order.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_user_sign_in", "layout_two_buttons_vertical"}, new int[]{2, 3}, new int[]{R.layout.layout_user_sign_in, R.layout.layout_two_buttons_vertical});
    }

    public SignInLayoutBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 4, sIncludes, null));
    }

    private SignInLayoutBinding(View root, Object[] bindings) {
        super(null, root, (SignInBaseBinding2) bindings[2], (DualButtonBinding) bindings[3]);
        mDirtyFlags = -1;
        androidx.databinding.ViewDataBinding signIn = this.signInInclude;
        if (signIn != null) {
            setContainedBinding(signIn);
        }
        androidx.databinding.ViewDataBinding buttons = this.buttonsInclude;
        if (buttons != null) {
            setContainedBinding(buttons);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signInInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 alone is enough for a full pass, since it is part of the only mask, 0xc.
                mDirtyFlags = 0x8L;
        }
        signInInclude.invalidateAll();
        buttonsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the button include and sets 0x1; field 1 is the form and sets 0x2.
        // Neither bit is in 0xc, so such a change only leads to a pass that runs the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsInclude((DualButtonBinding) object, fieldId);
            case 1 :
                return onChangeSignInInclude((SignInBaseBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonsInclude(DualButtonBinding ButtonsInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInInclude(SignInBaseBinding2 SignInInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        SignInViewModel viewModel = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = this.viewModel;

        // 0xc covers 0x8 from invalidateAll, plus 0x4. viewModel is read from the field on each
        // pass and may be null, which is passed on unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            // pass the view model on to the included sign-in layout
            SignInBinding signInBinding = (SignInBinding) this.signInInclude;
            signInBinding.setViewModel(viewModel);
        }
        // The form runs after setViewModel, so its pass already sees the new view model.
        executeBindingsOn(this.signInInclude);
        executeBindingsOn(buttonsInclude);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signInInclude.setLifecycleOwner(lifecycleOwner);
        buttonsInclude.setLifecycleOwner(lifecycleOwner);
    }
}
