/*
 * Binds a registration screen: a ScrollView root holding a ConstraintLayout with an included
 * warning-message layout, two buttons, a switch row and a guideline. mapBindings fills eight
 * slots, including the included binding, which the constructor links as contained. Executing,
 * invalidating, checking pending state and setting the lifecycle owner are each forwarded to that
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sg.gov.lanmerel.parking.R;

public final class RegisterBinding extends RegistrationButtonsBinding {
    
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public RegisterBinding(View v) {
        this(v,
            mapBindings(null, v, 8, RegisterBinding.includedLayouts, RegisterBinding.viewIdMap)
        );
    }

    private RegisterBinding(View rootView, final Object[] views) {
        // firstButton gets slot 6 (button_already_registered) and secondButton gets slot 4
        // (button_register). Slot 2 is absent from viewIdMap, so mapBindings fills it from a
        // tagged view.
        super((Object)null, rootView,
            (Button)views[6], (Button)views[4], (LinearLayout)views[2],
            (WarningMessageBaseBinding)views[3]
        );

        // Checks the types of the mapped views that have no field of their own.
        Guideline guidelineHorizontal = (Guideline)views[7];
        LinearLayout layoutSwitchToSignIn = (LinearLayout)views[5];
        this.dirtyFlags = -1L;
        this.layoutSwitch.setTag(null);
        final ViewDataBinding containingBinding = this.warningInclude;
        if (containingBinding != null) {
            // Makes this binding the container, so a rebind requested by the included binding is
            // routed here.
            setContainedBinding(containingBinding);
        }
        ((ScrollView)views[0]).setTag(null);
        ((ConstraintLayout)views[1]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this binding's flags are cleared, so the included layout refreshes in the
        // same pass.
        executeBindingsOn(this.warningInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; the lock is released before the
        // included binding is asked.
        return this.warningInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 sits above bit 1, which onFieldChange sets for local field 0.
            this.dirtyFlags = 2L;
        }
        this.warningInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // The cast throws ClassCastException if object is not a WarningMessageBaseBinding.
        WarningMessageBaseBinding warningMessageBaseBinding = (WarningMessageBaseBinding)object;
        if (fieldId == 0) {
            synchronized (this) {
                // Example: onFieldChange(0, include, 0) ORs in 1 and returns true. fieldId 3, or
                // any local field other than 0, returns false.
                this.dirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        this.warningInclude.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Eight slots, matching the count passed to mapBindings. The single include sits inside
        // slot 1 and is stored in slot 3.
        includedLayouts = new IncludedLayouts(7 + 1);
        String[] array = { "layout_warning_message" };
        RegisterBinding.includedLayouts.setIncludes(1, array, new int[] { 3 }, new int[] { R.layout.layout_warning_message });
        viewIdMap = new SparseIntArray();
        // 7 - 3 is 4, so button_register lands in slot 4. The next lines give slots 5 and 6, and
        // the guideline takes 7.
        RegisterBinding.viewIdMap.put(R.id.button_register, 7 - 3);
        RegisterBinding.viewIdMap.put(R.id.layout_switch_to_sign_in, 7 - 2);
        RegisterBinding.viewIdMap.put(R.id.button_already_registered, 7 - 1);
        RegisterBinding.viewIdMap.put(R.id.guideline_horizontal, 7);
    }
}
