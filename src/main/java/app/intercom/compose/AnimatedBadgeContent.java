/*
 * Composes a box whose draw modifier paints with an animated color and which carries an indicator
 * element. When the change flags allow skipping, nothing is recomposed. Otherwise the toggle state
 * read from lazyState, together with enabled and selected, chooses one of four palette colors, and
 * animateColor moves toward it with a tween. A getter over the animated state, not a fixed color
 * value, is then handed to the draw action.
 */
package app.intercom.compose;

import material.FieldColors;
import material.FieldDefaults;
import material.IndicatorElement;
import material.StateValueGetter;
import material.ValueReference;

import interactions.ToggleSource;

import app.ride.routes.PickerScreen;

public final class AnimatedBadgeContent implements callbacks.EffectBlock {
    public final ToggleSource lazyState;
    public final FieldColors colors;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.Modifier modifier;
    public final shapes.CornerShape interactionSource;

    public AnimatedBadgeContent(ToggleSource lazyState, FieldColors colors, boolean enabled, boolean selected, androidx.compose.ui.Modifier modifier, shapes.CornerShape interactionSource) {
        this.lazyState = lazyState;
        this.colors = colors;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object composer, Object changeFlags) {
        androidx.compose.runtime.Composer composer_1 = (androidx.compose.runtime.Composer) composer;
        androidx.compose.runtime.ComposerImpl composerImpl;

        // Skips only when the low two bits of the flags equal 2 and the composer reports skipping;
        // with flags 3 or 0 the body always runs.
        if ((((Number) changeFlags).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer_1).getSkipping()) {
            composerImpl.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        } else {
            // This is third in the color priority, so it only matters when the field is enabled
            // and not selected.
            boolean wasPrimaryColorActive = ((Boolean) PickerScreen.rememberToggleState(this.lazyState, composer_1, 0).getValue()).booleanValue();

            // Select color based on state priority: disabled, selected, active, default
            FieldColors themePalette = this.colors;
            // For example enabled=true, selected=false and an active toggle give activeColor;
            // enabled=false gives disabledColor whatever the other flags hold.
            long targetColor = !this.enabled ? themePalette.disabledColor :
                    (this.selected ? themePalette.selectedColor :
                            (wasPrimaryColorActive ? themePalette.activeColor : themePalette.idleColor));

            // Animate color transition with tween animation
            runtime.ComposeState animatedColor = coloranim.ColorAnimations.animateColor(targetColor, animation.AnimationUtils2.tween(
                    150, 0, null, 6), "", composer_1, 432, 8);

            FieldDefaults styleInternal = FieldDefaults.INSTANCE;
            // Wraps the animated state's getValue as a reference, so the draw action receives a
            // way to read the color rather than the color at this moment.
            ValueReference valueReference = new ValueReference(0, 2, runtime.ComposeState.class, animatedColor, "value", "getValue()Ljava/lang/Object;");
            StateValueGetter colorGetter = new StateValueGetter(valueReference, 1);
            app.flow.ActionHandler drawAction = new app.flow.ActionHandler(25, this.interactionSource, colorGetter);
            androidx.compose.ui.Modifier drawModifier = androidx.compose.ui.draw.a_2.b(this.modifier, drawAction);

            // The same value 1 fills both trailing IndicatorElement parameters.
            float horizontalAlignment = 1;
            boxes.BoxMeasureFactory.box(ui.BoxScope.attach(drawModifier, new IndicatorElement(this.lazyState, this.enabled, this.selected, themePalette, horizontalAlignment, horizontalAlignment)), composer_1, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
