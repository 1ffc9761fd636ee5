/*
 * Builds horizontal and vertical scrolling containers and a one-time hint surface in Compose. Both
 * scrollables compute change bits for their arguments. They then either keep the caller's values
 * or substitute defaults and derived behaviours, and forward everything to ContainerLayout.render
 * with a fixed orientation. Each restartable function registers a restart block holding the values
 * it actually used. The hint draws a themed surface and, through a remembered flag, calls
 * LocalizedStringLookup.show only on its first composition at that call site.
 */
package app.home;

import app.payment2.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import arrangement.Spacing;
import composables.ComposableLambda;
import composables.ComposableLambdas;
import fling.FlingBehavior;
import fling.FlingBehaviorDefaults;
import gestures.Orientation;
import graphics.ColorFunctions;
import graphics.ColorValue;
import hint.HintContent;
import hintscope.HintRecomposeBlock;
import localization.LocalizedStringLookup;
import material.HorizontalScrollableBlock;
import material.ThemedSurface;
import modifiers.Alignment;
import modifiers.HorizontalAlignment;
import modifiers.Modifier2;
import modifiers.VerticalAlignment;
import androidx.compose.foundation.layout.PaddingValues;
import pager.ItemContent;
import pager.MeasureState;
import pager.ScrollBehavior;
import pager.ScrollPosition;
import pager.ScrollState;
import pager.VerticalScrollableBlock;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;

public abstract class ScrollableLayouts {
    public static final void HorizontalScrollable(MeasureState measureState, Modifier2 modifier, PaddingValues paddingValues, ScrollState scrollState, float f, VerticalAlignment verticalAlignment, Arrangement arrangement, boolean z, ScrollBehavior scrollBehavior, Spacing spacing, FlingBehavior flingBehavior, ComposableLambda composableLambda, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1372972868);
        // Bit 0x4 or 0x2 records whether measureState changed; the modifier is checked only when
        // the caller left both 0x30 bits of i clear.
        int i3 = i | (composerImpl.changed(measureState) ? 4 : 2);
        if ((i & 0x30) == 0) {
            i3 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int i4 = 0x36d80 | i3;
        // Bit 0x40 of i2 means verticalAlignment was not supplied; in that case its 0x180000 bits
        // are set directly, since 0x1b6d80 differs from 0x36d80 by exactly 0x180000, instead of
        // asking the composer.
        int i5 = i2 & 0x40;
        VerticalAlignment verticalAlignment2;
        if (i5 != 0) {
            i4 = 0x1b6d80 | i3;
            verticalAlignment2 = verticalAlignment;
        } else if ((i & 0x180000) == 0) {
            verticalAlignment2 = verticalAlignment;
            i4 |= composerImpl.changed(verticalAlignment) ? 1048576 : 524288;
        } else {
            verticalAlignment2 = verticalAlignment;
        }
        int i6 = i4 | 0x36400000;
        PaddingValues paddingValues2;
        Arrangement arrangement2;
        FlingBehavior flingBehavior2;
        ScrollState scrollState2;
        ScrollBehavior scrollBehavior2;
        Spacing spacing2;
        // The second argument is false only when i6 & 0x12492493 equals 0x12492492, that is bit 0
        // clear and every third bit from 1 up to 28 set; together with bit 0 this decides between
        // running the body and skipping it.
        if (composerImpl.shouldExecute(i6 & 1, (0x12492493 & i6) != 306783378)) {
            composerImpl.startDefaults();
            Orientation horizontal = Orientation.Horizontal;
            int i7;
            // With bit 0 of i set and valid defaults, every caller value is kept; i7 drops bits 22
            // to 24 (mask 0xfe3fffff) before being forwarded.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                paddingValues2 = paddingValues;
                scrollState2 = scrollState;
                scrollBehavior2 = scrollBehavior;
                spacing2 = spacing;
                flingBehavior2 = flingBehavior;
                i7 = i6 & 0xfe3fffff;
                arrangement2 = arrangement;
            } else {
                // The default branch replaces padding, scroll state, f, scroll behaviour, spacing,
                // fling and z even when the caller passed them, and replaces verticalAlignment
                // only when bit 0x40 of i2 was set.
                float zero = 0;
                paddingValues2 = new PaddingValues(zero, zero, zero, zero);
                scrollState2 = ScrollState.Default;
                f = 0;
                verticalAlignment2 = i5 != 0 ? Alignment.verticalDefault : verticalAlignment2;
                // Arrangement and scroll behaviour are derived from measureState through
                // ItemLayoutState, the latter for Orientation.Horizontal.
                arrangement2 = ItemLayoutState.rememberArrangement(measureState, null, null, composerImpl, i6 & 0xe | 0x30000, 30);
                scrollBehavior2 = ItemLayoutState.rememberScrollBehavior(measureState, horizontal, composerImpl, i6 & 0xe | 0x1b0);
                spacing2 = Spacing.Default;
                flingBehavior2 = FlingBehaviorDefaults.rememberDefaultFlingBehavior(composerImpl);
                i7 = 0xfe3fffff & i6;
                z = true;
            }
            composerImpl.endDefaults();
            // Horizontal alignment is always Alignment.horizontalDefault and the int slot is 0;
            // the cross-axis alignment is the resolved verticalAlignment2.
            ContainerLayout.render(modifier, measureState, paddingValues2, horizontal, arrangement2, z, flingBehavior2, 0, f, scrollState2, scrollBehavior2, Alignment.horizontalDefault, verticalAlignment2, spacing2, composableLambda, composerImpl, i7 >> 3 & 0xe | 0x6000 | i7 << 3 & 0x70 | 0x36180d80, i7 >> 6 & 0xe000 | 0x1b0d86);
        } else {
            // When skipped, the caller's values are kept unchanged, so the restart block below
            // captures the same arguments.
            composerImpl.skipToGroupEnd();
            paddingValues2 = paddingValues;
            scrollState2 = scrollState;
            arrangement2 = arrangement;
            scrollBehavior2 = scrollBehavior;
            spacing2 = spacing;
            flingBehavior2 = flingBehavior;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // The restart block holds the resolved values together with the original i and i2.
        if (scope != null) {
            scope.block = new HorizontalScrollableBlock(measureState, modifier, paddingValues2, scrollState2, f, verticalAlignment2, arrangement2, z, scrollBehavior2, spacing2, flingBehavior2, composableLambda, i, i2);
        }
    }

    public static final void ShowFirstTimeHint(boolean z, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-675403576);
        // The body is skipped only when bit 0 of i is clear, bit 1 is set either by an unchanged z
        // or by i itself, and the composer is skipping.
        if ((((composerImpl.changed(z) ? 4 : 2) | i) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemedSurface.render(androidx.compose.foundation.layout.d_2.c, null, ColorResources.getColor(composerImpl, 2131100620), 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(1816442723, new HintContent(4, z), composerImpl), composerImpl, 12582918, 122);
            composerImpl.startReplaceGroup(1849434622);
            // The shown flag lives in a remembered MutableState that starts as false on the first
            // pass at this call site, so it persists across recompositions.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerDefaults.Empty) {
                remembered = ComposerKt.createState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            composerImpl.end(false);
            // Applied only once per composition
            if (!(Boolean) mutableState.getValue()) {
                // The second argument is true when the same color's luminance is above 0.5; for
                // example, a luminance of 0.8 passes true and 0.3 passes false.
                LocalizedStringLookup.show(ColorValue.BASE, ColorFunctions.luminance(ColorResources.getColor(composerImpl, 2131100620)) > 0.5f, false, null, composerImpl, 6);
                mutableState.setValue(Boolean.TRUE);
            }
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new HintRecomposeBlock(z, i, 0);
        }
    }

    public static final void VerticalScrollable(ItemContent itemContent, Modifier2 modifier, PaddingValues paddingValues, ScrollPosition scrollPosition, int i, float f, HorizontalAlignment horizontalAlignment, Arrangement arrangement, boolean z, ScrollBehavior scrollBehavior, Spacing spacing, FlingBehavior flingBehavior, ComposableLambda composableLambda, Composer composer, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(632853564);
        // Change bits are read from the composer for itemContent, modifier, paddingValues,
        // scrollPosition and arrangement; the other slots get the constant bits 0x1b0000 and
        // 0x36000000.
        int i3 = i2 | (composerImpl.changed(itemContent) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16) | (composerImpl.changed(paddingValues) ? 256 : 128) | (composerImpl.changed(scrollPosition) ? 2048 : 1024) | 0x1b0000 | (composerImpl.changed(arrangement) ? 8388608 : 4194304) | 0x36000000;
        // z2 starts true and takes the caller's z only when the defaults or the body are skipped.
        boolean z2 = true;
        ScrollBehavior scrollBehavior2;
        FlingBehavior flingBehavior2;
        HorizontalAlignment horizontalAlignment2;
        Spacing spacing2;
        // Same skip test as the horizontal variant, applied here to i3.
        if (composerImpl.shouldExecute(i3 & 1, (0x12492493 & i3) != 306783378)) {
            composerImpl.startDefaults();
            Orientation vertical = Orientation.Vertical;
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                horizontalAlignment2 = horizontalAlignment;
                z2 = z;
                scrollBehavior2 = scrollBehavior;
                spacing2 = spacing;
                flingBehavior2 = flingBehavior;
            } else {
                // The default branch resets f to 0 and replaces horizontal alignment, scroll
                // behaviour, spacing and fling; padding, scroll position, arrangement and i keep
                // the caller's values, while z is dropped in favour of true.
                f = 0;
                horizontalAlignment2 = Alignment.horizontalDefault;
                scrollBehavior2 = ItemLayoutState.rememberScrollBehavior(itemContent, vertical, composerImpl, i3 & 0xe | 0x1b0);
                spacing2 = Spacing.Default;
                flingBehavior2 = FlingBehaviorDefaults.rememberDefaultFlingBehavior(composerImpl);
            }
            composerImpl.endDefaults();
            // Vertical alignment is always Alignment.verticalDefault here; the caller's int i goes
            // into the slot that the horizontal variant fills with 0.
            ContainerLayout.render(modifier, itemContent, paddingValues, vertical, arrangement, z2, flingBehavior2, i, f, scrollPosition, scrollBehavior2, horizontalAlignment2, Alignment.verticalDefault, spacing2, composableLambda, composerImpl, i3 >> 3 & 0xe | 0x6000 | i3 << 3 & 0x70 | i3 & 0x380 | 0xc00 | i3 >> 6 & 0x70000 | 0x36180000, i3 >> 9 & 0xe | 0x1b6d80);
        } else {
            composerImpl.skipToGroupEnd();
            horizontalAlignment2 = horizontalAlignment;
            z2 = z;
            scrollBehavior2 = scrollBehavior;
            spacing2 = spacing;
            flingBehavior2 = flingBehavior;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Holds the resolved values together with the original i2.
            scope.block = new VerticalScrollableBlock(itemContent, modifier, paddingValues, scrollPosition, i, f, horizontalAlignment2, arrangement, z2, scrollBehavior2, spacing2, flingBehavior2, composableLambda, i2);
        }
    }
}
