/*
 * Holds the nested bindings of a form, a header label and value and rows 1 to 8, as final fields
 * set once in the constructor. Most rows are a label and value pair, but row 3 has only a value.
 * The labels of rows 2 and 5 to 8 are AbstractIconLabelBinding, while the header, row 1 and row 4
 * labels are TextBaseBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final TextBaseBinding headerLabel;

    @NonNull
    public final AbstractIconLabelBinding headerValue;

    @NonNull
    public final TextBaseBinding row1Label;

    @NonNull
    public final AbstractIconLabelBinding row1Value;

    @NonNull
    public final AbstractIconLabelBinding row2Label;

    @NonNull
    public final AbstractIconLabelBinding row2Value;

    @NonNull
    public final AbstractIconLabelBinding row3Value;

    @NonNull
    public final TextBaseBinding row4Label;

    @NonNull
    public final AbstractIconLabelBinding row4Value;

    @NonNull
    public final AbstractIconLabelBinding row5Label;

    @NonNull
    public final AbstractIconLabelBinding row5Value;

    @NonNull
    public final AbstractIconLabelBinding row6Label;

    @NonNull
    public final AbstractIconLabelBinding row6Value;

    @NonNull
    public final AbstractIconLabelBinding row7Label;

    @NonNull
    public final AbstractIconLabelBinding row7Value;

    @NonNull
    public final AbstractIconLabelBinding row8Label;

    @NonNull
    public final AbstractIconLabelBinding row8Value;

    /**
     * Arguments are assigned by position; since many share a type, swapping two compiles but wires
     * the wrong included layout to a field.
     */
    public FormBaseBinding2(Object component, View root, TextBaseBinding labelsHeaderLabel,
               AbstractIconLabelBinding valuesHeaderValue,
               TextBaseBinding row1Label, AbstractIconLabelBinding row1Value,
               AbstractIconLabelBinding row2Label, AbstractIconLabelBinding row2Value,
               AbstractIconLabelBinding row3Value, TextBaseBinding row4Label, AbstractIconLabelBinding row4Value,
               AbstractIconLabelBinding row5Label, AbstractIconLabelBinding row5Value,
               AbstractIconLabelBinding row6Label, AbstractIconLabelBinding row6Value,
               AbstractIconLabelBinding row7Label, AbstractIconLabelBinding row7Value,
               AbstractIconLabelBinding row8Label, AbstractIconLabelBinding row8Value) {
        // 17 matches the nested bindings passed in: 2 for the header, 1 for row 3 and 2 for each
        // of the seven other rows.
        super(component, root, 17);
        this.headerLabel = labelsHeaderLabel;
        this.headerValue = valuesHeaderValue;
        this.row1Label = row1Label;
        this.row1Value = row1Value;
        this.row2Label = row2Label;
        this.row2Value = row2Value;
        this.row3Value = row3Value;
        this.row4Label = row4Label;
        this.row4Value = row4Value;

        this.row5Label = row5Label;
        this.row5Value = row5Value;

        this.row6Label = row6Label;
        this.row6Value = row6Value;

        this.row7Label = row7Label;
        this.row7Value = row7Value;

        this.row8Label = row8Label;
        this.row8Value = row8Value;

    }

}
