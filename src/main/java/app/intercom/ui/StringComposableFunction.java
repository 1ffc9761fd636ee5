/*
 * Renders one captured string in one of seven ways chosen by kind, as a composable content block
 * that takes a scope, the Composer and boxed change flags. Kinds 0 and 4 work out their own dirty
 * bits from the scope and can skip, kinds 5 and up can skip on the incoming bits alone, and kinds
 * 1 to 3 always emit. A null string is handled per kind: kind 0 switches to a scope-based
 * fallback, kinds 2 and 3 substitute an empty string, and the rest pass it on as is.
 */
package app.intercom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import ui.ModifierCompanion;
import androidx.compose.ui.Modifier;

import functions.ComposableContent;

import layout.ContentScope;
import layout.ItemScope;

import app.ride.routes.RideDetails;
import app.ride.routes.TextBlock;
import app.ride.routes.FontSizeUnit;

import material.TextKt;
import material.ThemeLocals;
import material.ThemeValues;

import fonts.FontWeight;

import typesetting.TextDefaults;

import palette.Palette;

import labels.TextLabel;

import colors.AppColors;

import lazy.LazyScope;

import theme.ThemeLocal;

import lambdas.ComposableLambdas;

import app.promo.ContentLambda;

public final class StringComposableFunction implements ComposableContent {
    /**
     * Values 0 to 5 pick a branch; any other value, negative included, renders the text with the
     * theme's text styles.
     */
    public final int kind;
    public final String text;

    /**
     * The text comes first and the kind second, the reverse of the field order.
     */
    public StringComposableFunction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int dirty;

        switch (this.kind) {
            case 0:
                ContentScope scope = (ContentScope) first;
                Composer composer = (Composer) second;
                dirty = ((Number) third).intValue();

                // When the caller has not said whether the scope changed (bits 2 and 4 both
                // clear), asks the composer and records 4 for changed or 2 for unchanged.
                if ((dirty & 6) == 0) {
                    dirty |= (((ComposerImpl) composer).changed(scope)) ? 4 : 2;
                }

                // Skips only when the masked bits equal 18 and the composer can skip. For third =
                // 0 with an unchanged scope, dirty becomes 2 and 2 & 19 = 2, so the block renders.
                // For third = 16 it becomes 18 and may skip.
                if ((dirty & 19) != 18 || !((ComposerImpl) composer).canSkip()) {
                    // Each branch uses its own group key, so the composer keeps the null and
                    // non-null layouts in separate groups.
                    if (this.text == null) {
                        ((ComposerImpl) composer).startGroup(2066069088);

                        // Only the scope's own change bits (mask 14) are passed on.
                        TextContent.ScopedText(
                            scope,
                            (ComposerImpl) composer,
                            dirty & 14
                        );

                        ((ComposerImpl) composer).endGroup(false);
                    } else {
                        ((ComposerImpl) composer).startGroup(2066138900);

                        TextContent.Text(
                            this.text,
                            (ComposerImpl) composer,
                            0
                        );

                        ((ComposerImpl) composer).endGroup(false);
                    }
                } else {
                    ((ComposerImpl) composer).skip();
                }

                return Unit.INSTANCE;
            case 1:
                LazyScope lazyScope = (LazyScope) first;
                Composer lazyComposer = (Composer) second;

                ((Number) third).intValue();

                // The text is captured in a ContentLambda of kind 3, which
                // ComposableLambdas.create wraps under a fixed key. The result is provided with
                // false and flags 48, and the incoming flags are not consulted.
                ThemeLocal.Provide(
                    false,
                    ComposableLambdas.create(
                        1668716155,
                        new ContentLambda(this.text, 3),
                        lazyComposer),
                    lazyComposer,
                    48);

                return Unit.INSTANCE;
            case 2:
                LazyScope stateScope = (LazyScope) first;
                Composer stateComposer = (Composer) second;

                ((Number) third).intValue();

                String stateTitle = this.text;

                // Null becomes an empty string, so TextLabel always gets a non-null title.
                if (stateTitle == null) {
                    stateTitle = "";
                }

                Modifier stateModifier =
                    androidx.compose.foundation.layout.d_2.e(
                        ModifierCompanion.INSTANCE,
                        1.0F);

                TextLabel.Render(
                    stateTitle,
                    stateModifier,
                    stateComposer,
                    48);

                return Unit.INSTANCE;
            case 3:
                LazyScope paymentScope = (LazyScope) first;
                Composer paymentComposer = (Composer) second;
                ((Number) third).intValue();

                String title = this.text;

                // As in kind 2, a null text is replaced by an empty string before TextBlock sees
                // it; kind 4 below passes the field without this substitution.
                if (title == null) {
                    title = "";
                }

                // Styling is fixed: the app text colour, 12 sp size, normal weight, and 16 sp
                // passed as the ninth argument.
                long color = AppColors.textColor;
                long fontSize = FontSizeUnit.sp(12);
                long lineHeight = FontSizeUnit.sp(16);
                FontWeight normal =
                    FontWeight.Normal;

                Modifier paymentModifier =
                    androidx.compose.foundation.layout.d_2.e(
                        ModifierCompanion.INSTANCE,
                        1.0F);

                paymentModifier =
                    androidx.compose.foundation.layout.a_2.q(
                        paymentModifier,
                        24,
                        0.0F,
                        24,
                        Palette.onSurface,
                        2);

                // Unlike kind 4, this call passes a TextDefaults built with 3 where kind 4 passes
                // null, and 2 where kind 4 passes 1 in the twelfth argument.
                TextBlock.Render(
                    title,
                    paymentModifier,
                    color,
                    fontSize,
                    normal,
                    0L,
                    null,
                    new TextDefaults(3),
                    lineHeight,
                    0,
                    false,
                    2,
                    null,
                    null,
                    paymentComposer,
                    199680,
                    3078,
                    55760);

                return Unit.INSTANCE;
            case 4:
                ItemScope itemScope = (ItemScope) first;
                Composer itemComposer = (Composer) second;
                dirty = ((Number) third).intValue();

                // Same dirty computation as kind 0, here tested against the item scope.
                if ((dirty & 6) == 0) {
                    dirty |= (((ComposerImpl) itemComposer).changed(itemScope)) ? 4 : 2;
                }

                if ((dirty & 19) != 18 || !((ComposerImpl) itemComposer).canSkip()) {
                    Modifier itemModifier =
                        androidx.compose.foundation.layout.a_2.q(
                            ModifierCompanion.INSTANCE,
                            0.0F,
                            15,
                            12,
                            15,
                            1);
                    // The item scope is cast to c_2, so an ItemScope of another class throws here.
                    // The value passed is half of c(), for example 150 when c() returns 300.
                    itemModifier =
                        androidx.compose.foundation.layout.d_2.v(
                            itemModifier,
                            0.0F,
                            ((androidx.compose.foundation.layout.c_2) itemScope).c() * 0.5F,
                            1);
                    long itemColor = AppColors.textColor;
                    long itemSize = FontSizeUnit.sp(16);
                    FontWeight itemWeight =
                        FontWeight.Normal;
                    long itemSpacing = FontSizeUnit.sp(22);
                    TextBlock.Render(
                        this.text,
                        itemModifier,
                        itemColor,
                        itemSize,
                        itemWeight,
                        0L,
                        null,
                        null,
                        itemSpacing,
                        0,
                        false,
                        1,
                        null,
                        null,
                        itemComposer,
                        199680,
                        3078,
                        56272);
                } else {
                    ((ComposerImpl) itemComposer).skip();
                }

                return Unit.INSTANCE;
            case 5:
                ContentScope detailsScope = (ContentScope) first;
                Composer detailsComposer = (Composer) second;
                dirty = ((Number) third).intValue();

                // No scope bits are derived because the scope is not otherwise read. The block
                // skips only when bit 16 is set, bit 1 is clear and the composer can skip; dirty 0
                // always renders.
                if ((dirty & 17) != 16 || !((ComposerImpl) detailsComposer).canSkip()) {
                    RideDetails.Details(this.text, detailsComposer, 0);
                } else {
                    ((ComposerImpl) detailsComposer).skip();
                }

                return Unit.INSTANCE;
            default:
                ContentScope textScope = (ContentScope) first;
                Composer textComposer = (Composer) second;
                dirty = ((Number) third).intValue();

                if ((dirty & 17) != 16 || !((ComposerImpl) textComposer).canSkip()) {
                    // Reads the current text styles from the composition local and passes their
                    // styles field as the style argument. All other arguments of Text are zeros,
                    // nulls or false.
                    ThemeValues themeValues =
                        (ThemeValues)
                            ((ComposerImpl) textComposer).consume(
                                ThemeLocals.LocalTextStyles);

                    TextKt.Text(
                        this.text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        themeValues.styles,
                        textComposer,
                        0,
                        0,
                        65534);
                } else {
                    ((ComposerImpl) textComposer).skip();
                }

                return Unit.INSTANCE;
        }
    }
}
