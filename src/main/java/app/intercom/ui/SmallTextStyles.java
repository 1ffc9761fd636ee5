/*
 * Provides a single shared TextStyleBase whose three getters return a card modifier, a content
 * padding modifier and a text style. These are built once during class initialization with the
 * same argument layout as LargeTextStyles but smaller numbers.
 */
package app.intercom.ui;

import app.ride.routes.TextStyleBase;

public final class SmallTextStyles extends TextStyleBase {
    public static final SmallTextStyles INSTANCE = new SmallTextStyles();

    static {
        // Read only so that the shape defaults are initialized before the values below.
        shapes.CornerShape defaultShape = shapes.CornerShapes.DEFAULT;
    }

    /**
     * Passes 4 to the inner call where LargeTextStyles passes 12, 6 and 12, and 12 to the outer
     * call where it passes 20.
     */
    public static final modifier.Modifier2 cardModifier =
            androidx.compose.foundation.layout.d_2.p(
                    androidx.compose.foundation.layout.a_2.q(modifier.ModifierCompanion.INSTANCE, 0.0F, (float) 4, (float) 4, (float) 4, 1),
                    (float) 12);
    public static final modifier.Modifier2 cardContentPadding =
            androidx.compose.foundation.layout.a_2.q(
                    modifier.ModifierCompanion.INSTANCE, 0.0F, (float) 4, (float) 4, (float) 4, 1);
    /**
     * Uses sp(12), FontWeight.Medium and sp(16) in the slots where LargeTextStyles uses sp(14),
     * SemiBold and sp(20); all other arguments are the same.
     */
    public static final app.media.TextStyleValue cardTextStyle =
            new app.media.TextStyleValue(
                    0L, app.ride.routes.FontSizeUnit.sp(12), fonts.FontWeight.Medium, fonts.FontFamilies.DEFAULT,
                    0L, 0, app.ride.routes.FontSizeUnit.sp(16), 16646105);

    @Override
    public final modifier.Modifier2 getCardModifier() {
        return cardModifier;
    }

    @Override
    public final modifier.Modifier2 getCardContentPadding() {
        return cardContentPadding;
    }

    @Override
    public final app.media.TextStyleValue getCardTextStyle() {
        return cardTextStyle;
    }
}
