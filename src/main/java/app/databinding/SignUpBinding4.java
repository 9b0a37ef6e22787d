/*
 * Binds a sign-up screen made of an included account-creation layout and a continue button, and
 * passes its view model on to that included binding. The constructor registers the include as a
 * contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach the include, so the two bind as one. executeBindings hands this.viewModel over on the
 * view model bit or the initial-bind bit, then runs the include's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;

public final class SignUpBinding4 extends SignUpBinding3  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the scroll view root, 1 is the linear layout that holds the include at
        // slot 2, and 3 is the continue button.
        sIncludes = new IncludedLayouts(4);
        String[] includeLayoutNames = {"layout_user_create_account"};
        sIncludes.setIncludes(1, includeLayoutNames,
                new int[] {2},
                new int[] {R.layout.layout_user_create_account});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_continue, 3);
    }
    // 0x1: included layout changed, 0x2: view model, 0x4: initial bind
    public long mDirtyFlags = -1L;


    public SignUpBinding4(View view) {

        this(null, view, mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }
    private SignUpBinding4(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (MaterialButton) bindings[3], (SignUpBindingBase) bindings[2]);

        // link the included binding back to this one
        ViewDataBinding includedBinding = this.buttonsInclude;
        // Containment routes the included binding's rebind requests through this one.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Resets the include too, so the first pass also refreshes its views.
        buttonsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs that
        // work.
        if (buttonsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData the include observes follows the same lifecycle.
        buttonsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the included binding; its whole-object change sets 0x1 and triggers a rebind.
        if (localFieldId != 0) {
            return false;
        }
        SignUpBindingBase buttonsIncludeValue = (SignUpBindingBase) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpViewModel viewModel = this.viewModel;
        // 0x6 covers the view model bit and the initial bind; a plain include change (0x1) does
        // not pass the view model again.
        if ((dirtyFlags & 0x6L) != 0) {
            // pass the view model on to the included layout
            SignUpBinding2 buttonsIncludeImpl = (SignUpBinding2) buttonsInclude;
            buttonsIncludeImpl.setViewModel(viewModel);
        }
        // Runs on every pass whatever the bits, so the include's own dirty flags decide what it
        // redraws.
        executeBindingsOn(buttonsInclude);
    }
}
