/*
 * Captures every argument of one TextBlock.plain call and replays it when invoked with a composer,
 * returning Unit. Of the three flag ints, changed gets its lowest bit set and is normalized,
 * changed1 is normalized as stored, and changed2 is passed unchanged.
 */
package app.intercom.compose;

import kotlin.jvm.functions.Function1;

import app.ride.routes.TextBlock;

public final class TextRowContent implements callbacks.EffectBlock {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final long colorA;
    public final long colorB;
    public final fonts.FontWeight textStyle;
    public final long letterSpacing;
    public final paragraph.TextStyleFlags lineStyle;
    public final paragraph.TextDefaults lineHeight;
    public final long fontSize;
    public final int maxLines;
    public final boolean overflowEnabled;
    public final int overflow;
    public final Function1 onTextLayout;
    public final app.media.TextStyle style;
    /**
     * Normalized after its lowest bit is set; changed 8 becomes 9 first.
     */
    public final int changed;
    /**
     * Normalized without changing any bit.
     */
    public final int changed1;
    /**
     * Forwarded last, unnormalized.
     */
    public final int changed2;

    public TextRowContent(String text, androidx.compose.ui.Modifier modifier, long colorA, long colorB, fonts.FontWeight textStyle, long letterSpacing, paragraph.TextStyleFlags lineStyle, paragraph.TextDefaults lineHeight,
                          long fontSize, int maxLines, boolean overflowEnabled, int overflow, Function1 onTextLayout, app.media.TextStyle style, int changed, int changed1, int changed2) {
        this.text = text;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.lineStyle = lineStyle;
        this.lineHeight = lineHeight;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.overflowEnabled = overflowEnabled;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changeFlags) {
        androidx.compose.runtime.Composer composer_1 = (androidx.compose.runtime.Composer) composer;

        ((Integer) changeFlags).getClass();
        int stateKey = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
        int changedLayoutFlags = runtime.ComposerKt.updateChangedFlags(this.changed1);

        app.media.TextStyle style = this.style;
        int flatState = this.changed2;
        // Arguments follow the constructor's order, with style after onTextLayout and the three
        // flag values after the composer.
        TextBlock.plain(text, modifier, colorA, colorB, textStyle, letterSpacing, lineStyle, lineHeight, fontSize, maxLines, overflowEnabled, overflow, onTextLayout, style, composer_1, stateKey, changedLayoutFlags, flatState);
        return kotlin.Unit.INSTANCE;
    }
}
