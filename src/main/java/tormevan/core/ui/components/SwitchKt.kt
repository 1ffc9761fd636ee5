/*
 * Draws a toggle switch. Switch decides whether the control responds to input, sizes it from the
 * track constants and hands drawing to SwitchImpl. SwitchImpl picks the track, thumb and border
 * colors from the palette by enabled and checked state. It then layers a bordered, filled track
 * box and places a thumb box inside it. The thumb box carries a ThumbElement built from the
 * checked flag and the interaction source. That same source also feeds the toggle modifier and the
 * thumb's ripple.
 */
package tormevan.core.ui.components

import material.SwitchPalette
import material.Ripples

import ui.Alignment
import ui.ModifierCompanion
import androidx.compose.ui.Modifier as Modifier2

import factories.InteractionSources

import animation.TweenAnimation
import animation.SnapAnimation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.selection.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import interaction.ToggleSource

import shapes.CornerShape
import shapes.CornerShapes

import app.payment2.FillRow

import semantics.SemanticsRole

internal val ThumbSize: Float = 22f
internal val ThumbDiameter: Float = 22f
internal val TrackWidth: Float = 44f
internal val TrackHeight: Float = 26f
/**
 * This is the gap left above and below a 22-high thumb centered in the 26-high track: (26 - 22) /
 * 2 = 2.
 */
internal val ThumbPadding: Float = (26f - 22f) / 2
internal val ThumbShape: SnapAnimation = SnapAnimation(0)
internal val ThumbAnimationSpec: TweenAnimation = TweenAnimation(100, null, 6)

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier2 = ModifierCompanion.instance,
    enabled: Boolean = true,
    colors: SwitchPalette,
    interactionSource: ToggleSource? = null
) {
    // Without a caller-supplied source, a remembered one is used
    val actualInteractionSource = interactionSource ?: remember { InteractionSources.create() }

    // With a null callback the switch gets only the empty Modifier, so it shows state without any
    // toggle handling.
    val toggleableModifier =
        if (onCheckedChange != null) {
            // The checked state, shared source, enabled flag, SemanticsRole(2) and callback all go
            // into this single call.
            c_2.c(
                checked,
                actualInteractionSource,
                enabled,
                SemanticsRole(2),
                onCheckedChange
            )

        } else {
            ModifierCompanion.instance
        }

    // The caller's modifier comes before the toggle modifier. The remembered or supplied source
    // passed here is the same one given to the toggle branch above.
    SwitchImpl(
        modifier =
            d_2
                .m(
                    TrackWidth,
                    TrackHeight,
                    d_2.x(
                        modifier.then(toggleableModifier),
                        Alignment.center,
                        2
                    )
                ),
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = actualInteractionSource,
        shape = CornerShapes.circle
    )
}

@Composable
fun SwitchImpl(
    modifier: Modifier2,
    checked: Boolean,
    enabled: Boolean,
    colors: SwitchPalette,
    interactionSource: ToggleSource,
    shape: CornerShape
) {
    // Each of the three colors comes from a 2×2 choice of enabled by checked. For example,
    // disabled and checked gives disabledCheckedTrackColor.
    val trackColor = if (enabled) {
        if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor
    } else {
        if (checked) colors.disabledCheckedTrackColor else colors.disabledUncheckedTrackColor
    }
    val thumbColor = if (enabled) {
        if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor
    } else {
        if (checked) colors.disabledCheckedThumbColor else colors.disabledUncheckedThumbColor
    }

    val borderColor = if (enabled) {
        if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
    } else {
        if (checked) colors.disabledCheckedBorderColor else colors.disabledUncheckedBorderColor
    }
    // borderWidth also sets the thumb ripple's first argument below.
    val borderWidth = 2f
    // The border and the fill share this one shape, so they outline the same track.
    val trackShape: CornerShape =
        CornerShapes.percent(50)

    Box(
        modifier =
            androidx.compose.foundation.a_2
                .b(
                    FillRow.border(
                        modifier,
                        borderWidth,
                        borderColor,
                        trackShape
                    ),
                    trackColor,
                    trackShape
                ),
        contentAlignment = Alignment.topStart
    ) {
        // The thumb chain starts from the empty Modifier aligned centerStart and appends a
        // ThumbElement. A changed checked value makes the ThumbElement compare unequal, and its
        // update invalidates measurement when the value differs from the one stored in the node.
        Box(
            modifier =
                androidx.compose.foundation.a_2
                    .b(
                        androidx.compose.foundation.d_2
                            .a(
                                b_2.a
                                    .a(ModifierCompanion.instance, Alignment.centerStart)
                                    .then(
                                        ThumbElement(
                                            interactionSource = interactionSource,
                                            checked = checked
                                        )
                                    ),
                                interactionSource,
                                Ripples.ripple(
                                    34f / borderWidth,
                                    4,
                                    false
                                )
                            ),
                        thumbColor,
                        shape
                    ),
            contentAlignment = Alignment.center
        ) {  }
    }
}
