/*
 * Unrelated UI helpers that share no fields. One is a restartable Compose group that draws a
 * themed full-size section. Another maps an int kind to a corner style, another returns a preset
 * font weight. The last copies the summed elevation of a view's ancestors into a shaped drawable's
 * state.
 */
package app.payment2;

import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import app.damage.DispatchAction;
import app.damage.SectionBody;
import callbacks.ActionCallback;
import elevation.OverlayProvider;
import lambdas.ComposableLambdas;
import material.Containers;
import material.ThemeLocals;
import material.ThemeTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScope;
import shape.CutCornerStyle;
import shape.RoundedCornerStyle;
import shape.ShapedDrawable;
import shape.ShapedDrawableState;
import typography.FontWeight;
import ui.BaseModifier;
import viewcompat.ViewElevation;
import viewcompat.ViewRegistry;

public abstract class LayoutHelpers {

    public static final void drawSectionContent(
            int children,
            Composer composer,
            ActionCallback vertAlignY,
            boolean viewportWidth
    ) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-111772214);
        // The mask 0x13 keeps bits 0, 1 and 4, and the group is skipped only when they equal 18
        // and the composer is skipping. Example: vertAlignY unchanged gives 16, and children = 2
        // gives 18, so the group skips. If vertAlignY changed, 32|2 masked is 2, so the content is
        // recomposed.
        if ((((composer2.changed(vertAlignY) ? 32 : 16) | children) & 0x13) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Width fraction 1.0F is applied to the base modifier, and the style comes from the
            // theme tokens read through ThemeLocals.localTokens. The section body lambda captures
            // vertAlignY and viewportWidth.
            Containers.container(androidx.compose.foundation.layout.d_2.e(BaseModifier.INSTANCE, 1.0F),
                    ((ThemeTokens) composer2.consume(ThemeLocals.localTokens)).style(), 0L, 0, null,
                    ComposableLambdas.composableLambda(663677113, new SectionBody(3, vertAlignY, viewportWidth), composer2),
                    composer2, 199686);
        }
        RecomposeScope scopeUpdateScope = composer2.endRestartGroup();
        // endRestartGroup returns null when nothing read here can change. Otherwise the scope gets
        // a DispatchAction holding the same arguments, so the group can be re-run with them.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new DispatchAction(viewportWidth, vertAlignY, children, 7);
        }
    }

    public static CornerStyle createForKind(int viewType) {
        // Kind 0 and every unknown kind give rounded corners; only kind 1 gives cut corners.
        return switch (viewType) {
            case 0 -> new RoundedCornerStyle();
            case 1 -> new CutCornerStyle();
            default -> new RoundedCornerStyle();
        };
    }

    public static FontWeight defaultStyle() {
        return FontWeight.presetWeight;
    }

    public static void updateScrollOffset(View view, ShapedDrawable containerView) {
        OverlayProvider scrollController = containerView.state.overlayProvider;
        // Nothing is recomputed unless the drawable has an overlay provider and it is enabled.
        if (scrollController != null && scrollController.enabled) {
            ViewParent parent = view.getParent();
            float totalOffset = 0.0F;
            // Climbs through every ancestor that is a View, adding each elevation. Example:
            // parents at 4 and 2 give 6. The walk stops at the first non-View parent, such as the
            // view root.
            while (parent instanceof View) {
                View parentView = (View) parent;
                WeakHashMap offsetRef = ViewRegistry.viewMap;
                totalOffset += ViewElevation.getElevation(parentView);
                parent = parent.getParent();
            }
            ShapedDrawableState offsetRef = containerView.state;
            // updateZ is called only when the sum changed, so repeated calls with a stable
            // hierarchy do no redraw work.
            if (offsetRef.parentElevation != totalOffset) {
                offsetRef.parentElevation = totalOffset;
                containerView.updateZ();
            }
        }
    }
}
