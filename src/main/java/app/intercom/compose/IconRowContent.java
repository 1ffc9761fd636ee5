/*
 * Captures every argument of one TextBlock.styled call and replays the call when invoked with a
 * composer, returning Unit. The stored changed is normalized with its lowest bit set before the
 * call, while changed1 is forwarded as stored.
 */
package app.intercom.compose;

import kotlin.jvm.functions.Function1;

import app.ride.routes.TextBlock;

public final class IconRowContent implements callbacks.EffectBlock {
    public final app.media.StyledText icon;
    public final androidx.compose.ui.Modifier modifier;
    public final long colorA;
    public final long colorB;
    public final fonts.FontWeight textStyle;
    public final long padding;
    public final paragraph.TextDefaults alignment;
    public final long spacing;
    public final int maxLines;
    public final boolean overflowEnabled;
    public final int overflow;
    public final Function1 onClick;
    public final app.media.TextStyle shape;
    /**
     * Gets its lowest bit set and is normalized through updateChangedFlags on every invocation.
     */
    public final int changed;
    /**
     * Passed last and unmodified.
     */
    public final int changed1;

    public IconRowContent(app.media.StyledText icon, androidx.compose.ui.Modifier modifier, long colorA, long colorB, fonts.FontWeight textStyle, long padding, paragraph.TextDefaults alignment, long spacing, int maxLines,
                          boolean overflowEnabled, int overflow, Function1 onClick, app.media.TextStyle shape, int changed, int changed1) {
        this.icon = icon;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.textStyle = textStyle;
        this.padding = padding;
        this.alignment = alignment;
        this.spacing = spacing;
        this.maxLines = maxLines;
        this.overflowEnabled = overflowEnabled;
        this.overflow = overflow;
        this.onClick = onClick;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changeIds) {
        androidx.compose.runtime.Composer composer_1 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changeIds).getClass();
        // For example changed 4 becomes 5 before updateChangedFlags.
        int iconWidth = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
        app.media.StyledText text = this.icon;
        app.media.TextStyle incrementBtnColor = this.shape;
        int labelColor = this.changed1;
        // Arguments follow the constructor's order, with shape placed after onClick.
        TextBlock.styled(text, modifier, colorA, colorB, textStyle, padding, alignment, spacing, maxLines, overflowEnabled, overflow, onClick, incrementBtnColor, composer_1, iconWidth, labelColor);
        return kotlin.Unit.INSTANCE;
    }
}
