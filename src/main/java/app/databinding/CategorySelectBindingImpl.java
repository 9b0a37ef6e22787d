/*
 * Two-way binds two dropdowns to the subcategory and category LiveData of the FeedbackViewModel
 * held in dropdownSource. A LiveData change comes in through onFieldChange(), which sets dirty bit
 * 0x1 for subcategory or 0x2 for category. executeBindings() takes and clears mDirtyFlags under
 * the lock, re-registers each LiveData it needs and copies its value into the matching dropdown.
 * Text the user picks or types flows back through the two InverseBindingListener callbacks, which
 * are attached only on the 0x8 pass. Every read and write of mDirtyFlags happens inside
 * synchronized(this), so a change flagged while a pass runs is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import gi.FeedbackViewModel;
import sg.gov.lanmerel.parking.R;

public final class CategorySelectBindingImpl extends FormBaseBinding  {

    /**
     * Maps view ids to binding slots 3 to 5. The root (slot 0) and the two dropdowns (slots 1 and
     * 2) are not in this table, and the constructor clears their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_categories, 3);
        sViewsWithIds.put(R.id.input_subcategories, 4);
        sViewsWithIds.put(R.id.button_primary, 5);
    }

    public final InverseBindingListener mCategoriesCallback;
    public final InverseBindingListener mSubcategoriesCallback;

    public CategorySelectBindingImpl(View root) {
        // The array has 6 slots, indexes 0 to 5, one per mapped view.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private CategorySelectBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (MaterialButton) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[4]
            , (AutoCompleteTextView) bindings[1]
            , (AutoCompleteTextView) bindings[2]
            );
        ((ScrollView) bindings[0]).setTag(null);
        this.firstDropdown.setTag(null);
        this.secondDropdown.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both callbacks are assigned before invalidateAll(), so they already exist when the 0x8
        // pass attaches them.
        // What is picked or typed goes back to the view model (two-way binding).
        mCategoriesCallback = () -> {
            // Until dropdownSource is set, edits are dropped instead of being written back.
            if (dropdownSource != null) {
                dropdownSource.category.setValue(TextViewBindingAdapter.getTextString(firstDropdown));
            }
        };
        mSubcategoriesCallback = () -> {
            if (dropdownSource != null) {
                dropdownSource.subcategory.setValue(TextViewBindingAdapter.getTextString(secondDropdown));
            }
        };
        // This replaces the all-ones initial value with 0x8, so the first pass attaches the
        // watchers and fills both dropdowns.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subcategoryValue = null;
        FeedbackViewModel dropdownSource = this.dropdownSource;
        java.lang.String categoryValue = null;
        androidx.lifecycle.MutableLiveData categorySource = null;
        androidx.lifecycle.MutableLiveData subcategorySource = null;

        // The 0xd and 0xe masks are checked below. For example, after a category change dirtyFlags
        // is 0x2: 0x2 & 0xd is 0, so subcategory is skipped, and 0x2 & 0xe is non-zero, so only
        // the first dropdown is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so this runs on a subcategory change or a full pass.
            if ((dirtyFlags & 0xdL) != 0) {

                if (dropdownSource != null) {
                    // read dropdownSource.subcategory
                    subcategorySource = dropdownSource.subcategory;
                }
                // This runs even when the source is null, under local field id 0, which
                // onFieldChange() maps to bit 0x1.
                updateLiveDataRegistration(0, subcategorySource);


                // A null source leaves subcategoryValue null, and the second dropdown's text is
                // then set to null.
                if (subcategorySource != null) {
                    // read dropdownSource.subcategory.getValue()
                    subcategoryValue = (java.lang.String) subcategorySource.getValue();
                }
            }

            // 0xe is 0x2 | 0x4 | 0x8, so this runs on a category change or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                if (dropdownSource != null) {
                    // read dropdownSource.category
                    categorySource = dropdownSource.category;
                }
                // Local field id 1, which onFieldChange() maps to bit 0x2.
                updateLiveDataRegistration(1, categorySource);


                if (categorySource != null) {
                    // read dropdownSource.category.getValue()
                    categoryValue = (java.lang.String) categorySource.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.firstDropdown, categoryValue);
        }
        // Only the 0x8 bit set by invalidateAll() attaches the watchers, so later value changes do
        // not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstDropdown, null, null, null, mCategoriesCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondDropdown, null, null, null, mSubcategoriesCallback);
        }
        // The first dropdown is filled before the watchers are attached, but the second one only
        // after, all in one pass.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.secondDropdown, subcategoryValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed, so pending 0x1 or 0x2 bits are dropped. The 0x8
            // bit matches both masks, so both dropdowns are refreshed anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so this method sets no variable.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dropdownSource.subcategory
        flag 1 (0x2L): dropdownSource.category
        flag 3 (0x8L): null
    flag mapping end*/
}
