/*
 * Stores eleven values and redraws FormRows.Row with them in the same order whenever invoke runs.
 * The flags do not come from any constructor argument.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.payment2.FormRows;
import forms.ItemStyle;

public final class FormFieldComposable implements fi.d_2 {
    public final float weight;
    public final int maxLength;
    public final String label;
    public final ItemStyle value;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean showError;
    public final String errorText;
    public final Modifier modifier;
    /**
     * The change callback handed straight to Row.
     */
    public final fi.a_2 onChange;

    public FormFieldComposable(float weight, int maxLength, String label, ItemStyle value, String hint, boolean enabled, boolean readOnly, boolean showError, String errorText, Modifier modifier, fi.a_2 onChange, int unused) {
        this.weight = weight;
        this.maxLength = maxLength;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.showError = showError;
        this.errorText = errorText;
        this.modifier = modifier;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A fixed 4097 goes through E0.c_2.K on every call, so the caller's Integer has no effect
        // on the flags.
        int changedFlags = E0.c_2.K(4097);
        // weight and maxLength, and the several String and boolean parameters, share types. A
        // swapped argument here would still compile.
        FormRows.Row(this.weight, this.maxLength, this.label, this.value, this.hint, this.enabled, this.readOnly, this.showError, this.errorText, this.modifier, this.onChange, composer, changedFlags);
        return Unit.a;
    }
}
