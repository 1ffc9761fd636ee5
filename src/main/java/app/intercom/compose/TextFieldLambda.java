/*
 * invoke passes every stored field to InputField when kind is 0, casting value to String, and to
 * InputFieldWithValue otherwise, casting value to FieldValue. The remaining arguments are
 * identical for both. The first mask is changed with its lowest bit set and normalized, the second
 * is changed1 normalized as stored, and changed2 is passed unchanged. Both branches return Unit.
 */
package app.intercom.compose;

import material.FieldColors;

import kotlin.jvm.functions.Function1;

import app.ride.routes.InputFieldKt;

// Restarts one of two input field composables; kind selects which one.
public final class TextFieldLambda implements callbacks.EffectBlock {
    /**
     * 0 selects the String field; any other value selects the FieldValue field.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final app.media.TextStyle interactionSource;
    public final composables.ComposableLambda textStyle;
    public final composables.ComposableLambda colorsA;
    public final composables.ComposableLambda colorsB;
    public final boolean singleLine;
    public final input.TextTransformation visualTransformation;
    public final textfield.KeyboardSettings keyboardOptions;
    public final textfield.KeyboardHandlers keyboardActions;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final shapes.CornerShape contentPadding;
    /**
     * Passed to both callees right before the composer.
     */
    public final FieldColors shape;
    /**
     * Gets its lowest bit set before normalization; 0 becomes 1.
     */
    public final int changed;
    /**
     * Normalized without setting any bit.
     */
    public final int changed1;
    /**
     * Forwarded as the last argument with no normalization.
     */
    public final int changed2;

    public TextFieldLambda(Object value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, app.media.TextStyle interactionSource, composables.ComposableLambda textStyle, composables.ComposableLambda colorsA, composables.ComposableLambda colorsB,
                           boolean singleLine, input.TextTransformation visualTransformation, textfield.KeyboardSettings keyboardOptions, textfield.KeyboardHandlers keyboardActions, boolean readOnly, int minLines, int maxLines, shapes.CornerShape contentPadding, FieldColors shape, int changed, int changed1, int changed2, int kind) {
        // kind comes last in the constructor and is the only value that decides which callee runs.
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object parameter) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        switch (this.kind) {
            case 0: {
                ((Integer) parameter).intValue();
                // For example changed 2 becomes 3 before updateChangedFlags.
                int cacheMark1 = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
                int cacheMark2 = runtime.ComposerKt.updateChangedFlags(this.changed1);
                FieldColors supportText = this.shape;
                int defaultFlags = this.changed2;
                InputFieldKt.InputField((String) this.value, this.onValueChange, this.modifier,
                        this.enabled, this.interactionSource, this.textStyle,
                        this.colorsA, this.colorsB, this.singleLine,
                        this.visualTransformation, this.keyboardOptions, this.keyboardActions,
                        this.readOnly, this.minLines, this.maxLines,
                        this.contentPadding, supportText, composer1,
                        cacheMark1, cacheMark2, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 lands here.
            default: {
                ((Integer) parameter).intValue();
                int changeMask1 = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
                int changeMask2 = runtime.ComposerKt.updateChangedFlags(this.changed1);
                FieldColors prefixContent = this.shape;
                int defaultFlags = this.changed2;
                // Same argument order as the kind 0 call; only the value's type and the callee
                // differ.
                InputFieldKt.InputFieldWithValue((input.FieldValue) this.value, this.onValueChange, this.modifier,
                        this.enabled, this.interactionSource, this.textStyle,
                        this.colorsA, this.colorsB, this.singleLine,
                        this.visualTransformation, this.keyboardOptions, this.keyboardActions,
                        this.readOnly, this.minLines, this.maxLines,
                        this.contentPadding, prefixContent, composer1,
                        changeMask1, changeMask2, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
