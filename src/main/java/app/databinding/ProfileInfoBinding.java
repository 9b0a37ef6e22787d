package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.compat.IncludedLayouts;
import sg.gov.lanmerel.parking.R;

/**
 * Binds a scroll view whose layout at slot 1 holds 17 included layouts: three headers
 * (TextBaseBinding) and fourteen rows (AbstractIconLabelBinding).
 */
public final class ProfileInfoBinding extends FormBaseBinding2 {

    /**
     * Sized 19 to match the count passed to i() in the constructor. Slots 0 and 1 are the scroll
     * view and its layout, and slots 2 to 18 are the includes.
     */
    public static final IncludedLayouts PROFILE_INCLUDES =
            new IncludedLayouts(19);

    /**
     * All bits are set until the constructor body calls g(), which replaces the value with
     * 0x20000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The names, slot numbers and layout ids passed to setIncludes are parallel arrays. Entry
        // k of each describes the include at slot k + 2, so headers are at slots 2, 11 and 15. To
        // add or move an include, edit all three arrays together, along with the counts 17 and 19.
        final String[] includes = new String[17];
        includes[0] = "item_profile_header";
        includes[1] = "item_profile_row";
        includes[2] = "item_profile_row";
        includes[3] = "item_profile_row";
        includes[4] = "item_profile_row";
        includes[5] = "item_profile_row";
        includes[6] = "item_profile_row";
        includes[7] = "item_profile_row";
        includes[8] = "item_profile_row";
        includes[9] = "item_profile_header";
        includes[10] = "item_profile_row";
        includes[11] = "item_profile_row";
        includes[12] = "item_profile_row";
        includes[13] = "item_profile_header";
        includes[14] = "item_profile_row";
        includes[15] = "item_profile_row";
        includes[16] = "item_profile_row";
        PROFILE_INCLUDES.setIncludes(1,
            new int[] {2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18},
            new int[] {R.layout.item_profile_header,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_header,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_header,R.layout.item_profile_row,R.layout.item_profile_row,R.layout.item_profile_row},
            includes);
    }

    public ProfileInfoBinding(View root) {
        // This 19 must equal the size given to PROFILE_INCLUDES. Every index cast in the next
        // constructor lies in 0 to 18.
        this(root, androidx.databinding.m_2.i(root, 19, PROFILE_INCLUDES, null));
    }
    private ProfileInfoBinding(View root, Object[] bindings) {
        // The casts follow the include table: slots 2, 11 and 15 are headers and the other include
        // slots are rows. A cast that doesn't match the inflated include throws ClassCastException
        // here.
        super(null, root, (TextBaseBinding) bindings[15], (AbstractIconLabelBinding) bindings[16], (TextBaseBinding) bindings[2], (AbstractIconLabelBinding) bindings[8], (AbstractIconLabelBinding) bindings[9], (AbstractIconLabelBinding) bindings[13], (AbstractIconLabelBinding) bindings[12], (TextBaseBinding) bindings[11], (AbstractIconLabelBinding) bindings[10], (AbstractIconLabelBinding) bindings[3], (AbstractIconLabelBinding) bindings[5], (AbstractIconLabelBinding) bindings[4], (AbstractIconLabelBinding) bindings[18], (AbstractIconLabelBinding) bindings[7], (AbstractIconLabelBinding) bindings[14], (AbstractIconLabelBinding) bindings[17], (AbstractIconLabelBinding) bindings[6]);
        // Null is tolerated here. However, e(), g(), b() and m() call every include without a
        // check, so all 17 must be present.
        if (layoutRowAddress != null) {
            layoutRowAddress.j = this;
        }
        if (layoutRowBlock != null) {
            layoutRowBlock.j = this;
        }
        if (layoutRowDisability != null) {
            layoutRowDisability.j = this;
        }
        if (layoutRowDob != null) {
            layoutRowDob.j = this;
        }
        if (layoutRowEmail != null) {
            layoutRowEmail.j = this;
        }
        if (layoutRowGender != null) {
            layoutRowGender.j = this;
        }
        if (layoutRowHomePhone != null) {
            layoutRowHomePhone.j = this;
        }
        if (layoutRowIcLabel != null) {
            layoutRowIcLabel.j = this;
        }
        if (layoutRowLevelno != null) {
            layoutRowLevelno.j = this;
        }
        if (layoutRowMobile != null) {
            layoutRowMobile.j = this;
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        if (layoutRowName != null) {
            layoutRowName.j = this;
        }
        if (layoutRowNationality != null) {
            layoutRowNationality.j = this;
        }
        if (layoutRowOfficePhone != null) {
            layoutRowOfficePhone.j = this;
        }
        if (layoutRowPassExpiryDate != null) {
            layoutRowPassExpiryDate.j = this;
        }
        if (layoutRowPostal != null) {
            layoutRowPostal.j = this;
        }
        if (layoutRowRace != null) {
            layoutRowRace.j = this;
        }
        if (layoutRowResdensetypeLabel != null) {
            layoutRowResdensetypeLabel.j = this;
        }
        root.setTag(R.id.dataBinding, this);
        g();
    }
    /**
     * Returns true if this binding's own flags are nonzero or if any of the 17 includes returns
     * true from e(). Checking stops at the first true.
     */
    @Override
    public final boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRowDisability.e()) {
            return true;
        }
        if (layoutRowMobile.e()) {
            return true;
        }
        if (layoutRowNationality.e()) {
            return true;
        }
        if (layoutRowName.e()) {
            return true;
        }
        if (layoutRowResdensetypeLabel.e()) {
            return true;
        }
        if (layoutRowPassExpiryDate.e()) {
            return true;
        }
        if (layoutRowDob.e()) {
            return true;
        }
        if (layoutRowEmail.e()) {
            return true;
        }
        if (layoutRowLevelno.e()) {
            return true;
        }
        if (layoutRowIcLabel.e()) {
            return true;
        }
        if (layoutRowHomePhone.e()) {
            return true;
        }
        if (layoutRowGender.e()) {
            return true;
        }
        if (layoutRowPostal.e()) {
            return true;
        }
        if (layoutRowAddress.e()) {
            return true;
        }
        if (layoutRowBlock.e()) {
            return true;
        }
        if (layoutRowRace.e()) {
            return true;
        }
        if (layoutRowOfficePhone.e()) {
            return true;
        }
        return false;
    }

    /**
     * 0x20000 is bit 17, just above the per-include bits 0x1 to 0x10000, so it never overlaps an
     * include flag. g() is then called on each include, in the same order that e() checks them.
     */
    @Override
    public final void g() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        layoutRowDisability.g();
        layoutRowMobile.g();
        layoutRowNationality.g();
        layoutRowName.g();
        layoutRowResdensetypeLabel.g();
        layoutRowPassExpiryDate.g();
        layoutRowDob.g();
        layoutRowEmail.g();
        layoutRowLevelno.g();
        layoutRowIcLabel.g();
        layoutRowHomePhone.g();
        layoutRowGender.g();
        layoutRowPostal.g();
        layoutRowAddress.g();
        layoutRowBlock.g();
        layoutRowRace.g();
        layoutRowOfficePhone.g();
        l();
    }

    /**
     * Local field ids 0 to 16 map to flag 1L << id; for example, 13 gives 0x2000. These ids are
     * not the include slot numbers: the headers are ids 2, 7 and 13 but slots 2, 11 and 15. Any
     * other id returns false and sets nothing.
     */
    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x1L);
            case 1 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x2L);
            case 2 :
                return onChangeHeader((TextBaseBinding) object, fieldId, 0x4L);
            case 3 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x8L);
            case 4 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x10L);
            case 5 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x20L);
            case 6 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x40L);
            case 7 :
                return onChangeHeader((TextBaseBinding) object, fieldId, 0x80L);
            case 8 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x100L);
            case 9 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x200L);
            case 10 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x400L);
            case 11 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x800L);
            case 12 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x1000L);
            case 13 :
                return onChangeHeader((TextBaseBinding) object, fieldId, 0x2000L);
            case 14 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x4000L);
            case 15 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x8000L);
            case 16 :
                return onChangeRow((AbstractIconLabelBinding) object, fieldId, 0x10000L);
        }
        return false;
    }
    // Sets the given dirty flag for an included row when fieldId is 0.
    private boolean onChangeRow(AbstractIconLabelBinding row, int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    // Sets the given dirty flag for an included header when fieldId is 0.
    private boolean onChangeHeader(TextBaseBinding header, int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags without reading them, since this layout binds no values of its own, then
     * calls c() on each include.
     */
    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        layoutRowDisability.c();
        layoutRowMobile.c();
        layoutRowNationality.c();
        layoutRowName.c();
        layoutRowResdensetypeLabel.c();
        layoutRowPassExpiryDate.c();
        layoutRowDob.c();
        layoutRowEmail.c();
        layoutRowLevelno.c();
        layoutRowIcLabel.c();
        layoutRowHomePhone.c();
        layoutRowGender.c();
        layoutRowPostal.c();
        layoutRowAddress.c();
        layoutRowBlock.c();
        layoutRowRace.c();
        layoutRowOfficePhone.c();
    }

    /**
     * Passes the owner to the base class first, then to each of the 17 includes.
     */
    @Override
    public final void m(androidx.lifecycle.e0_2 owner) {
        super.m(owner);
        layoutRowDisability.m(owner);
        layoutRowMobile.m(owner);
        layoutRowNationality.m(owner);
        layoutRowName.m(owner);
        layoutRowResdensetypeLabel.m(owner);
        layoutRowPassExpiryDate.m(owner);
        layoutRowDob.m(owner);
        layoutRowEmail.m(owner);
        layoutRowLevelno.m(owner);
        layoutRowIcLabel.m(owner);
        layoutRowHomePhone.m(owner);
        layoutRowGender.m(owner);
        layoutRowPostal.m(owner);
        layoutRowAddress.m(owner);
        layoutRowBlock.m(owner);
        layoutRowRace.m(owner);
        layoutRowOfficePhone.m(owner);
    }
}
