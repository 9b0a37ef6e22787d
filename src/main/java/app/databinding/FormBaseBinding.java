/*
 * Holds a two-field form in which each of two text input layouts wraps a dropdown, plus a submit
 * button and a view model reference in dropdownSource. The base constructor reserves two observed
 * local field slots. The view model field is not final and is not set in the constructor, so it
 * starts null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import gi.FeedbackViewModel;

public abstract class FormBaseBinding extends androidx.databinding.ViewDataBinding { 

    public final AutoCompleteTextView firstDropdown;

    public final TextInputLayout firstInputLayout;

    public FeedbackViewModel dropdownSource;

    public final AutoCompleteTextView secondDropdown;

    public final TextInputLayout secondInputLayout;

    public final MaterialButton submitButton;

    public FormBaseBinding(Object _bindingComponent, View _root
        , MaterialButton submitButton, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout
        , AutoCompleteTextView firstDropdown, AutoCompleteTextView secondDropdown
    ) {
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
    }

}
