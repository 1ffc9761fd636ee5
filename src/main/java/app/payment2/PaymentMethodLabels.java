/*
 * Draws the default-payment-method label and provides index checks that throw with formatted
 * messages. The label uses a string resource, the typography label style with a label font weight
 * and the theme's label color, and renders through MaterialText under a test tag. checkIndex
 * validates one position against a size; checkFromToIndex validates a range and uses
 * outOfBoundsMessage to word a bad bound.
 */
package app.payment2;

import androidx.compose.ui.platform.TestTagKt;
import concat.StringConcat;
import fonts.FontWeightSpec;
import labels.LabelRestartLambda;
import material.MaterialText;
import material.TypographyLocals;
import material.TypographySet;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScope;
import textstyle.TextStyleSpec;
import theme.ThemeColors;
import theme.ThemeLocals;
import androidx.compose.ui.Modifier;

public abstract class PaymentMethodLabels {
    public static final int DEFAULT_FLAGS = 0;

    public static final void PaymentMethodLabel(final Modifier modifier, Composer composer, final int i) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-499228189);
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The body is skipped only when the modifier slot reports unchanged (2) and the composer
        // allows skipping.
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            Modifier taggedModifier = TestTagKt.testTag(modifier, "default_payment_method_label");
            String label = CardFormHelpers.stringResource(composerImpl, 2132018396);
            TextStyleSpec style = TextStyleSpec.copy(((TypographySet) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle, 0L, 0L, FontWeightSpec.LABEL_WEIGHT, null, 0L, 0, 0L, null, null, 16777211);
            long color = ((ThemeColors) composerImpl.consume(ThemeLocals.LOCAL_COLORS)).labelColor;
            MaterialText.text(label, taggedModifier, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composerImpl, 0, 3120, 55288);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On recomposition the stored lambda re-invokes the label with the same modifier and
            // flags.
            scope.block = new LabelRestartLambda(modifier, i, 4);
        }
    }

    /**
     * Valid indexes run from 0 to i2 - 1; a negative index is reported before the size is checked.
     * For example checkIndex(5, 5) gets the "must be less than size" message, while checkIndex(0,
     * -2) throws IllegalArgumentException instead.
     */
    public static void checkIndex(final int i, final int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                message = MessageFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(StringConcat.append(i2, "negative size: "));
            } else {
                message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Accepts 0 <= i <= i2 <= i3, with i as start, i2 as end and i3 as size. The message blames
     * the start first, then the end, then their order: checkFromToIndex(2, 1, 5) passes both bound
     * checks and gets the end-before-start message.
     */
    public static void checkFromToIndex(final int i, final int i2, final int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            String message = i < 0 || i > i3 ? outOfBoundsMessage("start index", i, i3) : (i2 < 0 || i2 > i3) ? outOfBoundsMessage("end index", i2, i3) : MessageFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A negative value is reported first; only with a nonnegative value does a negative size throw
     * IllegalArgumentException instead of returning a message.
     */
    public static String outOfBoundsMessage(final String str, final int i, final int i2) {
        if (i < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(StringConcat.append(i2, "negative size: "));
        }
        return MessageFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }
}
