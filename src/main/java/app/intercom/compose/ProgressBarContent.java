/*
 * Composes a text field with an indicator, unless the change flags allow skipping. It builds the
 * modifier chain in a fixed order: top padding, then the indicator element drawn from
 * interactionSource, enabled, selectable and colors, then a minimum size. It chooses the container
 * color from selectable and wraps a TextFieldDecoration, holding the field's content slots and
 * state, in a remembered composable lambda. All of it goes to BasicField along with the stored
 * value, callback, style, keyboard settings and line limits. Both branches return Unit.
 */
package app.intercom.compose;

import material.FieldColors;
import material.FieldDefaults;
import material.IndicatorElement;

import interactions.ToggleSource;

import kotlin.jvm.functions.Function1;

public final class ProgressBarContent implements callbacks.EffectBlock {
    public final androidx.compose.ui.Modifier modifier;
    public final composables.ComposableLambda progress;
    public final boolean enabled;
    public final boolean selectable;
    public final ToggleSource interactionSource;
    public final FieldColors colors;
    public final input.FieldValue icon;
    public final Function1 onClick;
    public final app.media.TextStyle indicationState;
    public final textfield.KeyboardSettings shape;
    public final textfield.KeyboardHandlers border;
    /**
     * Passed both to the decoration and to BasicField.
     */
    public final boolean loading;
    public final int minWidth;
    public final int minHeight;
    public final input.TextTransformation paddings;
    public final composables.ComposableLambda startContent;
    public final composables.ComposableLambda endContent;
    public final shapes.CornerShape contentPadding;

    public ProgressBarContent(androidx.compose.ui.Modifier modifier, composables.ComposableLambda progress, boolean enabled, boolean selectable, ToggleSource interactionSource, FieldColors colors,
                              input.FieldValue icon, Function1 onClick, app.media.TextStyle indicationState, textfield.KeyboardSettings shape, textfield.KeyboardHandlers border, boolean loading, int minWidth, int minHeight, input.TextTransformation paddings,
                              composables.ComposableLambda startContent, composables.ComposableLambda endContent, shapes.CornerShape contentPadding) {
        this.modifier = modifier;
        this.progress = progress;
        this.enabled = enabled;
        this.selectable = selectable;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.icon = icon;
        this.onClick = onClick;
        this.indicationState = indicationState;
        this.shape = shape;
        this.border = border;
        this.loading = loading;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.paddings = paddings;
        this.startContent = startContent;
        this.endContent = endContent;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object composer, Object changeFlags) {
        androidx.compose.runtime.ComposerImpl composer_1;

        androidx.compose.runtime.Composer composer_3 = (androidx.compose.runtime.Composer) composer;

        // The body is skipped only when the low two bits equal 2 and the composer is skipping;
        // flags 0 or 3 always rebuild.
        if ((((Number) changeFlags).intValue() & 3) == 2 && (composer_1 = (androidx.compose.runtime.ComposerImpl) composer_3).getSkipping()) {
            composer_1.skipToGroupEnd();
        } else {
            FieldDefaults textStyleDefaults = FieldDefaults.INSTANCE;
            // Leave room above the field when a label is present
            float topPadding = this.progress != null ? 8 : 0;
            // Only the top value varies; the other three sides are passed as 0.
            androidx.compose.ui.Modifier layoutModifier = androidx.compose.foundation.layout.a_2.q(this.modifier, 0.0F, topPadding, 0.0F, 0.0F, 13);

            float indicatorThickness = FieldDefaults.indicatorThickness;
            // Passes a fixed 1 and FieldDefaults.indicatorThickness as the two trailing
            // parameters.
            androidx.compose.ui.Modifier indicatorModifier = ui.BoxScope.attach(layoutModifier, new IndicatorElement(this.interactionSource, this.enabled, this.selectable, this.colors, 1, indicatorThickness));
            // Appended after the indicator, so the chain reads padding, indicator, minimum size.
            androidx.compose.ui.Modifier sizeModifier = androidx.compose.foundation.layout.d_2.a(FieldDefaults.minSize, 42, indicatorModifier);

            // selectable true picks selectedContainerColor, false picks containerColor.
            long containerColor = this.selectable ? this.colors.selectedContainerColor : this.colors.containerColor;
            graphics.ColorValue container = new graphics.ColorValue(containerColor);

            // A new TextFieldDecoration is built on each pass through this branch and wrapped
            // under the fixed key -564158170 with this composer.
            composables.ComposableLambda composableLambda = composables.ComposableLambdas.rememberLambda(
                    -564158170,
                    new TextFieldDecoration(
                            icon, progress, loading, enabled,
                            paddings, interactionSource, this.selectable,
                            startContent, endContent,
                            colors, modifier, contentPadding
                    ), composer_3
            );
            // The null argument sits between paddings and interactionSource; the three trailing
            // integers are passed as constants.
            textfield.BasicFieldKt.BasicField(icon,
                    onClick,
                    sizeModifier,
                    enabled,
                    indicationState,
                    shape,
                    border,
                    loading,
                    minWidth,
                    minHeight,
                    paddings,
                    null,
                    interactionSource,
                    container,
                    composableLambda,
                    composer_3,
                    0,
                    196608,
                    4096
            );
        }

        return kotlin.Unit.INSTANCE;
    }
}
