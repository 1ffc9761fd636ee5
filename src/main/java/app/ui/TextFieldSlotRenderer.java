/*
 * Renders one of three pieces of a text field, selected by kind. Kind 0 returns the given
 * Modifier, adding semantics built from the text and a string resource when focused. Kind 1 draws
 * the text in the theme label color, with an alpha chosen by focus and content luminance. Any
 * other kind draws the text in the accent color or a default color. Each branch casts its three
 * arguments to the types it needs and wraps its composer reads in matching start and end group
 * calls.
 */
package app.ui;

import kotlin.Unit;

import graphics.ShapeHolder;

import app.payment2.CardFormHelpers;

import kotlin.jvm.functions.Function1;

import layout.RowContentScope;

import material.ColorsLocal;
import material.ContentColorLocal;
import material.MaterialColors;
import material.MaterialText;
import material.Typography;
import material.TypographyLocal;

import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;

import semantics.ClickableModifier;

import androidx.compose.ui.text.TextStyle;

import theme.ThemeColors;
import theme.ThemeLocal;
import theme.ThemeTypography;

import androidx.compose.ui.Modifier;

public final class TextFieldSlotRenderer implements functions.ComposableContent {

    public final int kind;
    public final boolean focused;
    public final String text;

    public TextFieldSlotRenderer(String text, boolean focused, int kind) {
        this.kind = kind;
        this.text = text;
        this.focused = focused;
    }

    /**
     * Shortcut for kind 0, taking the same values in the other order.
     */
    public TextFieldSlotRenderer(boolean focused, String text) {
        this.kind = 0;
        this.focused = focused;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Number) third).intValue();
                ComposerImpl composer2 = (ComposerImpl) composer;
                composer2.startGroup(1787698759);
                // Loads a string resource by id; together with the text, it feeds the semantics
                // block.
                String string = CardFormHelpers.stringResource(composer2, 2132017249);
                if (focused) {
                    composer2.startGroup(-1347828518);
                    String card = text;
                    // The bitwise OR runs both changed calls, so each key is compared and stored
                    // every time. The block is rebuilt when the text or the string changes or
                    // nothing is remembered yet; otherwise the remembered block is reused.
                    boolean changed = composer2.changed(card) | composer2.changed(string);
                    Object obj = composer2.rememberedValue();
                    if (changed || obj == ComposerDefaults.EMPTY) {
                        obj = new TextSemanticsBlock(card, string, 0);
                        composer2.updateRememberedValue(obj);
                    }
                    Function1 function1 = (Function1) obj;
                    composer2.end(false);
                    // Unfocused calls skip this step and return the modifier untouched.
                    modifier = ClickableModifier.withSemantics(modifier, false, function1);
                }
                composer2.end(false);
                return modifier;
            case 1:
                RowContentScope rowScope = (RowContentScope) first;
                Composer composer3 = (Composer) second;
                int i = ((Number) third).intValue();
                // Skip test on the flags: bit 4 set and bit 0 clear, so 16 may skip while 17 or 0
                // always compose. Even then it skips only if the composer reports skipping.
                if ((i & 0x11) == 16) {
                    ComposerImpl composer4 = (ComposerImpl) composer3;
                    if (composer4.isSkipping()) {
                        composer4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composer5 = (ComposerImpl) composer3;
                composer5.startGroup(-443512897);
                ThemeColors themeColors = (ThemeColors) composer5.consume(ThemeLocal.colors);
                composer5.end(false);
                // The theme label color is the base for both focus states; only its alpha differs.
                long disabledLabelColor = themeColors.labelColor;
                float alpha;
                if (focused) {
                    composer5.startGroup(1561608176);
                    long color = ((graphics.ColorValue) composer5.consume(ContentColorLocal.key)).value;
                    // Focused alpha in a light theme is 1.0 when content luminance exceeds 0.5,
                    // else 0.87; in a dark theme it is 1.0 when luminance is below 0.5, else 0.87.
                    // For example, white content in a light theme gives 1.0.
                    alpha = ((MaterialColors) composer5.consume(ColorsLocal.key)).isLight()
                            ? (ShapeHolder.luminance(color) > 0.5 ? 1.0f : 0.87f)
                            : (ShapeHolder.luminance(color) < 0.5 ? 1.0f : 0.87f);
                    composer5.end(false);
                } else {
                    composer5.startGroup(1561608916);
                    long color = ((graphics.ColorValue) composer5.consume(ContentColorLocal.key)).value;
                    if (((MaterialColors) composer5.consume(ColorsLocal.key)).isLight()) {
                        ShapeHolder.luminance(color);
                    } else {
                        ShapeHolder.luminance(color);
                    }
                    composer5.end(false);
                    // Unfocused text always uses 0.38, whatever the luminance.
                    alpha = 0.38f;
                }
                long color = graphics.ColorValue.copyWithAlpha(disabledLabelColor, alpha);
                composer5.startGroup(-1418551394);
                ThemeTypography typography = (ThemeTypography) composer5.consume(ThemeLocal.typography);
                composer5.end(false);
                // Kind 1 takes the label style from ThemeLocal typography, while the default
                // branch uses the body style from TypographyLocal.
                TextStyle style = typography.labelStyle;
                MaterialText.text(text, null, color, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        null, style, composer3, 0, 0, 65530);
                return Unit.INSTANCE;
            default: {
                RowContentScope row = (RowContentScope) first;
                Composer c = (Composer) second;
                int flags = ((Number) third).intValue();
                // Same skip test as kind 1.
                if ((flags & 0x11) == 16) {
                    ComposerImpl composer6 = (ComposerImpl) c;
                    if (composer6.isSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composer7 = (ComposerImpl) c;
                composer7.startGroup(399781910);
                // Focused text uses the accent color from the Material colors; unfocused text uses
                // ColorValue.DEFAULT.
                long color2 = this.focused
                        ? ((MaterialColors) composer7.consume(ColorsLocal.key)).accentColor()
                        : graphics.ColorValue.DEFAULT;
                composer7.end(false);
                TextStyle style2 = ((Typography) composer7.consume(TypographyLocal.key)).bodyStyle;
                MaterialText.text(this.text, null, color2, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        null, style2, composer7, 0, 0, 65530);
                return Unit.INSTANCE;
            }
        }
    }
}
