/*
 * Stores all twenty arguments of one ButtonComposable.Button call together with its three changed
 * masks and a defaults mask, and replays the call from invoke with the Composer given there,
 * returning the unit result. Each field is final and assigned once in the constructor, so repeated
 * invokes make the same call. Of the masks, only the first is altered before it is handed on.
 */
package app.intercom.compose;

import app.ride.routes.ButtonComposable;

import colors.ColorValue;
import fonts.FontWeight;
import foundation.Stroke;
import functions.ActionCallback;
import functions.ComposableContent;
import functions.EffectBlock;
import interaction.ToggleSource;
import lang.UnitResult;
import material.ButtonColors;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import shapes.CornerShape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

public final class WrapperLambda implements EffectBlock {
    public final ActionCallback onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ToggleSource interactionSource;
    public final Stroke border;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    /**
     * Forwarded as is; this holder does not change enabled or text to reflect loading.
     */
    public final boolean loading;
    public final String text;
    public final float textSize;
    public final boolean uppercase;
    public final boolean singleLine;
    /**
     * A nullable-typed colour object kept apart from the long contentColor and disabledColor; all
     * three go to Button unchanged.
     */
    public final ColorValue textColor;
    public final ComposableContent leadingContent;
    public final long contentColor;
    public final FontWeight fontWeight;
    public final CornerShape shape;
    public final boolean fillWidth;
    public final long disabledColor;
    /**
     * Forwarded unchanged; no range is checked here.
     */
    public final int maxLines;
    /**
     * Only changed gets its lowest bit set on replay; changed1 and changed2 go through
     * ChangedFlags.update without alteration.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public WrapperLambda(ActionCallback actionCallback, Modifier modifier, boolean enabled, ToggleSource toggleSource, Stroke border, ButtonColors buttonColors, PaddingValues paddingValues, boolean loading, String text, float textSize, boolean uppercase, boolean singleLine, ColorValue colorValue, ComposableContent composableContent, long contentColor, FontWeight fontWeight, CornerShape cornerShape, boolean fillWidth, long disabledColor, int maxLines, int changed, int changed1, int changed2, int defaults) {
        this.onClick = actionCallback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = toggleSource;
        this.border = border;
        this.colors = buttonColors;
        this.contentPadding = paddingValues;
        this.loading = loading;
        this.text = text;
        this.textSize = textSize;
        this.uppercase = uppercase;
        this.singleLine = singleLine;
        this.textColor = colorValue;
        this.leadingContent = composableContent;
        this.contentColor = contentColor;
        this.fontWeight = fontWeight;
        this.shape = cornerShape;
        this.fillWidth = fillWidth;
        this.disabledColor = disabledColor;
        this.maxLines = maxLines;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be the Composer, and the second a non-null Integer whose value
        // is ignored.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // A stored changed of 8 becomes 9 here, while a changed1 of 8 enters ChangedFlags.update
        // as 8.
        int flags = ChangedFlags.update(this.changed | 1);
        int flags1 = ChangedFlags.update(this.changed1);
        int flags2 = ChangedFlags.update(this.changed2);
        int lines = this.maxLines;
        int defaultsMask = this.defaults;
        // The twenty stored arguments follow constructor order, then come the composer, the three
        // adjusted masks and the defaults mask.
        ButtonComposable.Button(this.onClick, this.modifier, this.enabled, this.interactionSource, this.border, this.colors, this.contentPadding, this.loading, this.text, this.textSize, this.uppercase, this.singleLine, this.textColor, this.leadingContent, this.contentColor, this.fontWeight, this.shape, this.fillWidth, this.disabledColor, lines, composer, flags, flags1, flags2, defaultsMask);
        return UnitResult.INSTANCE;
    }
}
