/*
 * Binds the session list screen. Setters store the texts, flag and icon in the base fields, set
 * one bit each in dirtyFlags and request a rebind; executeBindings then reads a snapshot of the
 * bits and updates only the views whose inputs changed. The button shows secondText,
 * whereCanUseText shows firstText and moreInfoText shows thirdText, and each is hidden when its
 * text is null or empty. whatIsParkingText is shown only when noSessionsVisible is true. The three
 * included warning bindings are rebound, invalidated and given the lifecycle owner along with this
 * one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import sg.gov.lanmerel.parking.BR;
import sg.gov.lanmerel.parking.R;

public final class SessionListBinding extends SessionListBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 includes the warning-message layout three times; their bindings fill slots 8, 9
        // and 10.
        includes = new IncludedLayouts(19);
        includes.setIncludes(1
            , new String[] {"layout_warning_message", "layout_warning_message", "layout_warning_message"}, new int[] {8, 9, 10}
            , new int[] {R.layout.layout_warning_message, R.layout.layout_warning_message, R.layout.layout_warning_message}
            );
        // Ids map to slots 11 to 18; slots 0 to 7 hold the root and the views missing from this
        // table, so nineteen slots are requested in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swiperefresh, 11);
        viewsWithIds.put(R.id.layout_no_sessions, 12);
        viewsWithIds.put(R.id.list_session, 13);
        viewsWithIds.put(R.id.cardview_find_out_more_what_is_parking, 14);
        viewsWithIds.put(R.id.textview_find_out_more_what_is_parking, 15);
        viewsWithIds.put(R.id.cardview_find_out_more_where_can_use, 16);
        viewsWithIds.put(R.id.textview_find_out_more_where_can_use, 17);
        viewsWithIds.put(R.id.progressbar_loading, 18);
    }

    public long dirtyFlags;

    public SessionListBinding(View view) {
        this(
            view,
            mapBindings(null, view, 19, includes, viewsWithIds)
        );
    }

    private SessionListBinding(View view, Object[] objects) {
        // Slot 6 is the button; slots 7 and 2 are the left and right icons; slots 5, 4 and 3 are
        // the what-is-parking, where-can-use and more-info texts. The warnings are reversed, so
        // slot 10 becomes warningFirst and slot 8 becomes warningThird.
        super(null, view, (MaterialButton) objects[6], (ImageView) objects[7], (ImageView) objects[2]
            , (WarningMessageBaseBinding) objects[10], (WarningMessageBaseBinding) objects[9]
            , (WarningMessageBaseBinding) objects[8], (LinearLayout) objects[12], (RecyclerView) objects[13]
            , (ProgressBar) objects[18], (SwipeRefreshLayout) objects[11], (TextView) objects[5]
            , (TextView) objects[4], (TextView) objects[3]);

        dirtyFlags = -1L;

        final CardView cardviewFindOutMoreWhatIsParking = (CardView) objects[14];
        final CardView cardviewFindOutMoreWhereCanUse = (CardView) objects[16];
        final TextView textviewFindOutMoreWhatIsParking = (TextView) objects[15];
        final TextView textviewFindOutMoreWhereCanUse = (TextView) objects[17];

        // Clears the tags that mapBindings used to place these views, so the tags are free for
        // other use.
        this.button.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);

        androidx.databinding.ViewDataBinding childBinding;
        childBinding = warningSecond;

        // Skips a child slot that mapBindings left null; a present child then routes its rebinds
        // through this binding.
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        childBinding = warningThird;

        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        childBinding = warningFirst;

        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        ((RelativeLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        this.whatIsParkingText.setTag(null);
        this.whereCanUseText.setTag(null);
        this.moreInfoText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x100, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlagsLocal;
        final Drawable icon;
        final String firstText;
        final String secondText;
        final Boolean noSessionsVisible;
        final String thirdText;
        int noSessionsVisibility = 0;
        // Takes and clears the bits under the lock, so a setter called during this pass sets bits
        // for the next pass and the change is not lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Works on local copies so the values stay consistent through the pass even if a setter
        // runs meanwhile.
        icon = this.icon;
        firstText = this.firstText;
        secondText = this.secondText;
        noSessionsVisible = this.noSessionsVisible;
        thirdText = this.thirdText;

        // 0x100 is set by invalidateAll, so every section below runs after a full rebind.
        int firstTextVisibility = 0;
        int secondTextVisibility = 0;
        // Nonzero when setFirstText's bit 0x10 or the full-rebind bit is set.
        final long firstTextDirty = dirtyFlagsLocal & 0b100010000L;
        if (firstTextDirty != 0) {
            // For example, firstText "A2" gives length 2, so hasFirstText is true and the view
            // becomes VISIBLE; null or "" gives 0 and GONE.
            firstTextVisibility = (firstText) != null ? firstText.length() : 0;
            final boolean hasFirstText = firstTextVisibility > 0;

            if (firstTextDirty != 0) {
                if (hasFirstText) {
                    firstTextVisibility |= 0x400L;
                } else {
                    firstTextVisibility |= 0x200L;
                }
            }
            firstTextVisibility = (hasFirstText ? View.VISIBLE : View.GONE);
        }

        // Bit 0x20 comes from setSecondText, or the full-rebind bit is set; the result drives the
        // button's visibility.
        if ((dirtyFlagsLocal & 0b100100000L) != 0) {
            secondTextVisibility = (secondText) != null ? secondText.length() : 0;
            final boolean hasSecondText = secondTextVisibility > 0;

            if ((dirtyFlagsLocal & 0b100100000L) != 0) {
                if (hasSecondText) {
                    secondTextVisibility |= 0x10000L;
                } else {
                    secondTextVisibility |= 0x8000L;
                }
            }
            secondTextVisibility = (hasSecondText ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlagsLocal & 0b101000000L) != 0) {

            // Null is read as false, so an unset flag hides whatIsParkingText.
            final boolean showNoSessions = noSessionsVisible == null ? false : noSessionsVisible;
            if ((dirtyFlagsLocal & 0b101000000L) != 0) {
                if (showNoSessions) {
                    noSessionsVisibility |= 0x4000L;
                } else {
                    noSessionsVisibility |= 0x2000L;
                }
            }

            noSessionsVisibility = (showNoSessions ? View.VISIBLE : View.GONE);
        }

        int thirdTextVisibility = 0;
        // Bit 0x80 comes from setThirdText, or the full-rebind bit is set.
        final long thirdTextDirty = dirtyFlagsLocal & 0b110000000L;
        if (thirdTextDirty != 0) {
            thirdTextVisibility = (thirdText) != null ? thirdText.length() : 0;
            final boolean hasThirdText = thirdTextVisibility > 0;

            if (thirdTextDirty != 0) {
                if (hasThirdText) {
                    thirdTextVisibility |= 0x1000L;
                } else {
                    thirdTextVisibility |= 0x800L;
                }
            }
            thirdTextVisibility = (hasThirdText ? View.VISIBLE : View.GONE);
        }
        // The button uses secondText both as its label and, through its length, for its
        // visibility.
        if ((dirtyFlagsLocal & 0b100100000L) != 0) {

            TextViewBindingAdapter.setText(this.button, secondText);
            this.button.setVisibility(secondTextVisibility);
        }

        // Bit 0x8 comes from setIcon. Both icons get the same drawable, and a null icon clears
        // both.
        if ((dirtyFlagsLocal & 0b100001000L) != 0) {

            this.leftIcon.setImageDrawable(icon);

            this.rightIcon.setImageDrawable(icon);
        }

        // Only the visibility of whatIsParkingText is bound here; its text is not touched.
        if ((dirtyFlagsLocal & 0b101000000L) != 0) {

            this.whatIsParkingText.setVisibility(noSessionsVisibility);
        }

        if (firstTextDirty != 0) {

            // Writes the text and its visibility together, so an empty text is never left visible.
            TextViewBindingAdapter.setText(this.whereCanUseText, firstText);
            this.whereCanUseText.setVisibility(firstTextVisibility);
        }

        if (thirdTextDirty != 0) {

            // moreInfoText is paired with thirdText in the same way.
            TextViewBindingAdapter.setText(this.moreInfoText, thirdText);
            this.moreInfoText.setVisibility(thirdTextVisibility);
        }
        // Runs the children last, after this layout's own views are written.
        executeBindingsOn(warningThird);
        executeBindingsOn(warningSecond);
        executeBindingsOn(warningFirst);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own bits first, then each child in the order third, second, first, and stops
        // at the first one with work pending.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (warningThird.hasPendingBindings()) {
            return true;
        }
        if (warningSecond.hasPendingBindings()) {
            return true;
        }
        if (warningFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any bits already set instead of adding to them.
            dirtyFlags = 0x100L;
        }

        // Each child is invalidated too, so a full rebind refreshes all three warnings.
        warningThird.invalidateAll();

        warningSecond.invalidateAll();

        warningFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the icon variable is accepted; a value that is not a Drawable throws
        // ClassCastException, and any other id returns false.
        if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object childBinding, int localFieldId2) {
        // Slots 0, 1 and 2 are the three local fields reserved in the base constructor, for
        // warningFirst, warningSecond and warningThird.
        switch (localFieldId) {
            case 0 :
                return onChangeWarningFirst((WarningMessageBaseBinding) childBinding, localFieldId2);
            case 1 :
                return onChangeWarningSecond((WarningMessageBaseBinding) childBinding, localFieldId2);
            case 2 :
                return onChangeWarningThird((WarningMessageBaseBinding) childBinding, localFieldId2);
        }
        return false;
    }

    /**
     * Child field 0 sets bit 0x1; other fields are ignored and reported as unhandled.
     */
    private boolean onChangeWarningFirst(WarningMessageBaseBinding warningFirst, int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0b1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x2.
     */
    private boolean onChangeWarningSecond(WarningMessageBaseBinding warningSecond, int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0b10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x4.
     */
    private boolean onChangeWarningThird(WarningMessageBaseBinding warningThird, int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0b100L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included child so their observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        warningThird.setLifecycleOwner(lifecycleOwner);
        warningSecond.setLifecycleOwner(lifecycleOwner);
        warningFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // Bit 0x8 is the one the icon section of executeBindings tests.
            dirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * The three texts and the flag of the empty state each store the value, set their dirty bit
     * (0x10, 0x20, 0x80, 0x40 as executeBindings reads them) and request a rebind, like setIcon.
     */
    public final void setFirstText(String firstText) {
        // setVariable handles no id for these setters, so only direct calls reach them.
        this.firstText = firstText;
        synchronized (this) {
            dirtyFlags |= 0b10000L;
        }
        requestRebind();
    }

    public final void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            dirtyFlags |= 0b100000L;
        }
        requestRebind();
    }

    public final void setNoSessionsVisible(Boolean noSessionsVisible) {
        this.noSessionsVisible = noSessionsVisible;
        synchronized (this) {
            dirtyFlags |= 0b1000000L;
        }
        requestRebind();
    }

    public final void setThirdText(String thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            dirtyFlags |= 0b10000000L;
        }
        requestRebind();
    }

}
