/*
 * Radio button that can tint its button from theme colors. The constructor applies a theme
 * overlay, copies any XML buttonTint and records the useMaterialThemeColors flag; when the view is
 * attached, the theme tint is applied only if that flag is set and no tint has been set yet. The
 * theme tint list is built once from the control-activated, on-surface and surface colors, then
 * cached.
 */
package app.radio;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.color.MaterialColors;
import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.resources.MaterialResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The four state sets are matched in order, so each entry of the color array built below must
     * stay at the same index: enabled checked, enabled unchecked, disabled checked, disabled
     * unchecked.
     */
    public static final int[][] colorStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public boolean useMaterialThemeColors;
    public ColorStateList themeTintList;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An XML tint is applied only when the buttonTint attribute is set.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        // Defaults to false, so without the attribute the button keeps whatever tint it already
        // has.
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray is recycled only after every attribute has been read from it.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused afterwards.
        if (this.themeTintList == null) {
            int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color is layered over the surface color: the enabled checked state uses the
            // activated color at full strength, the enabled unchecked state on-surface at 0.54,
            // and both disabled states on-surface at 0.38.
            this.themeTintList = new ColorStateList(colorStates, new int[]{MaterialColors.layer(surfaceColor, activatedColor, 1.0f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f), MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f)});
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking for an existing tint lets an XML buttonTint set in the constructor win over the
        // theme colors.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false clears the tint to null, which also removes a tint that came from XML.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
