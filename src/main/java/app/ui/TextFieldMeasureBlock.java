/*
 * Places the leading, trailing, text, input and label placeables of a text field in a
 * PlacementScope once measurement has fixed their sizes. The constructor captures the measured
 * placeables, sizes, paddings, label state and density, and invoke places them. Leading and
 * trailing pieces sit at the left and right edges, centered vertically, and the others start right
 * of the leading piece. When textPlaceable exists, its vertical position is interpolated by the
 * label progress; otherwise input and label are centered or pinned to the top padding, depending
 * on whether the label is expanded.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import math.MathUtils;

import measure.MeasureScope;
import measure.Placeable;
import measure.PlacementScope;

import node.ContentColorProvider;

import unit.DensityScope;

public final class TextFieldMeasureBlock implements Function1 {

    public final Placeable inputPlaceable;
    public final Placeable textPlaceable;
    public final int width;
    public final int height;
    public final Placeable labelPlaceable;
    public final Placeable leadingPlaceable;
    public final Placeable trailingPlaceable;
    public final SelectPhotoBlock labelState;
    public final int totalWidth;
    public final int paddingStart;
    public final int topPadding;
    public final int bottomPadding;
    public final MeasureScope density;

    public TextFieldMeasureBlock(Placeable textPlaceable, int totalWidth, int paddingStart, int width, int height,
            Placeable inputPlaceable, Placeable labelPlaceable, Placeable leadingPlaceable, Placeable trailingPlaceable,
            SelectPhotoBlock labelState, int topPadding, int bottomPadding, MeasureScope density) {
        this.textPlaceable = textPlaceable;
        this.totalWidth = totalWidth;
        this.paddingStart = paddingStart;
        this.width = width;
        this.height = height;
        this.inputPlaceable = inputPlaceable;
        this.labelPlaceable = labelPlaceable;
        this.leadingPlaceable = leadingPlaceable;
        this.trailingPlaceable = trailingPlaceable;
        this.labelState = labelState;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.density = density;
    }

    @Override
    public final Object invoke(Object scope) {
        PlacementScope placeables = (PlacementScope) scope;
        Placeable inputPlaceable = this.inputPlaceable;
        Placeable textPlaceable = this.textPlaceable;
        int width = this.width;
        int height = this.height;
        Placeable labelPlaceable = this.labelPlaceable;
        Placeable leadingPlaceable = this.leadingPlaceable;
        Placeable trailingPlaceable = this.trailingPlaceable;
        SelectPhotoBlock labelState = this.labelState;
        DensityScope density = this.density;
        if (textPlaceable != null) {
            // Clamped at zero; for example, totalWidth 10 and paddingStart 16 give 0 rather than
            // -6.
            int availableWidth = this.totalWidth - this.paddingStart;
            if (availableWidth < 0) {
                availableWidth = 0;
            }
            boolean labelExpanded = labelState.labelExpanded;

            // The sum of both paddings is the y offset for the input and label in this branch.
            int verticalPadding = this.topPadding + this.bottomPadding;

            float density2 = density.getDensity();
            float labelTargetScale = TextFieldLayout.labelTargetScale;

            if (leadingPlaceable != null) {
                // Centers vertically from half the free height; for example, height 56 and a
                // leading piece 24 high give 16, which is then passed through roundedOffset.
                PlacementScope.place(placeables, leadingPlaceable, 0,
                        ContentColorProvider.roundedOffset(1, 0.0f,
                                (height - leadingPlaceable.height) / 2f));
            }
            if (trailingPlaceable != null) {
                // Right-aligns the trailing piece; for example, width 300 and a trailing width of
                // 48 put it at x 252.
                PlacementScope.place(placeables, trailingPlaceable,
                        width - trailingPlaceable.width,
                        ContentColorProvider.roundedOffset(1, 0.0f,
                                (height - trailingPlaceable.height) / 2f));
            }
            int labelY;
            // When expanded, the text is centered vertically; otherwise it is pinned to
            // smallSpacing scaled by density, so a spacing of 4 at density 2.5 rounds to 10.
            if (labelExpanded) {
                labelY = ContentColorProvider.roundedOffset(1, 0.0f,
                        (height - textPlaceable.height) / 2f);
            } else {
                labelY = MathUtils.roundToInt(ComponentDefaults.smallSpacing * density2);
            }
            // move the label from its resting offset towards availableWidth by the current progress
            float progress = labelState.progress;
            // Steps linearly from labelY at progress 0 to availableWidth at progress 1; for
            // example, labelY 20, availableWidth 100 and progress 0.5 give 20 - round(-40) = 60.
            int lerped = labelY - MathUtils.roundToInt(progress * (labelY - availableWidth));
            PlacementScope.place(placeables, textPlaceable,
                    leadingPlaceable != null ? leadingPlaceable.width : 0,
                    lerped);
            PlacementScope.place(placeables, inputPlaceable,
                    leadingPlaceable != null ? leadingPlaceable.width : 0,
                    verticalPadding);
            if (labelPlaceable != null) {
                PlacementScope.place(placeables, labelPlaceable,
                        leadingPlaceable != null ? leadingPlaceable.width : 0,
                        verticalPadding);
            }
        } else {
            boolean labelExpanded = labelState.labelExpanded;

            float density2 = density.getDensity();
            float labelTargetScale = TextFieldLayout.labelTargetScale;
            // Top padding converted to pixels, so 8 at density 3 gives 24; input and label use it
            // while the label is not expanded.
            int collapsedY = MathUtils.roundToInt(labelState.padding.top * density2);
            if (leadingPlaceable != null) {
                PlacementScope.place(placeables, leadingPlaceable, 0,
                        ContentColorProvider.roundedOffset(1, 0.0f,
                                (height - leadingPlaceable.height) / 2f));
            }
            if (trailingPlaceable != null) {
                PlacementScope.place(placeables, trailingPlaceable,
                        width - trailingPlaceable.width,
                        ContentColorProvider.roundedOffset(1, 0.0f,
                                (height - trailingPlaceable.height) / 2f));
            }
            int inputY;
            // When expanded, the input is centered by its own height; when collapsed, it is pinned
            // at collapsedY.
            if (labelExpanded) {
                inputY = ContentColorProvider.roundedOffset(1, 0.0f,
                        (height - inputPlaceable.height) / 2f);
            } else {
                inputY = collapsedY;
            }
            PlacementScope.place(placeables, inputPlaceable,
                    leadingPlaceable != null ? leadingPlaceable.width : 0,
                    inputY);
            if (labelPlaceable != null) {
                if (labelExpanded) {
                    // collapsedY is reassigned only after the input has been placed, so centering
                    // the label by its own height here does not move the input.
                    collapsedY = ContentColorProvider.roundedOffset(1, 0.0f,
                            (height - labelPlaceable.height) / 2f);
                }
                PlacementScope.place(placeables, labelPlaceable,
                        leadingPlaceable != null ? leadingPlaceable.width : 0,
                        collapsedY);
            }
        }
        return Unit.INSTANCE;
    }
}
