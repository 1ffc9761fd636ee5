/*
 * Wraps one ActionCallback and, depending on kind, either renders a footer composable or returns a
 * modifier built around the callback. Kind 0 runs as a composable content block and may skip when
 * the composer allows it. Every other kind opens two nested composer groups, takes a ToggleSource
 * from the composer's remembered value or creates one when that slot is empty, and closes both
 * groups before returning the new Modifier.
 */
package app.intercom.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import interaction.ToggleSource;

import functions.ActionCallback;
import functions.ComposableContent;

import layout.LayoutScope;

import factories.ToggleSourceFactory;

import app.ride.routes.RideFooter;

/**
 * kind 0 renders RideFooter inside a layout scope. Every other kind returns a Modifier built from
 * the scope modifier, a remembered ToggleSource and content.
 */
public final class ComposableWrapperFunction implements ComposableContent {
    public final int kind;

    /**
     * Kind 0 passes this to RideFooter; the other kinds pass it as the last argument of the
     * modifier builder.
     */
    public final ActionCallback content;

    public ComposableWrapperFunction(int kind, ActionCallback content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope,
                         Object composer,
                         Object changedFlags) {
        switch (this.kind) {
            case 0:

                LayoutScope layoutScope = (LayoutScope) scope;
                Composer renderComposer = (Composer) composer;

                int dirty = ((Number) changedFlags).intValue();

                // Renders unless bit 16 is set and bit 1 is clear, and even then skips only if the
                // composer can skip. Dirty 16 may skip, while dirty 17 or 0 always renders.
                if ((dirty & 0x11) != 16 || !((ComposerImpl) renderComposer).canSkip()) {
                    RideFooter.Render(this.content, renderComposer, 0);
                } else {

                    ((ComposerImpl) renderComposer).skip();
                }

                return Unit.INSTANCE;
            default:

                // In these kinds the first argument is the Modifier to extend, not a scope, and
                // the flags are unboxed but not used.
                Modifier modifier = (Modifier) scope;

                ComposerImpl impl = (ComposerImpl) composer;

                ((Number) changedFlags).intValue();

                // The two groups close in reverse order: the first endGroup below closes
                // 1849434622 and the second closes -383364822. Dropping or reordering either
                // leaves the composer's group nesting mismatched.
                impl.startGroup(-383364822);

                impl.startGroup(1849434622);

                Object targetValue = impl.rememberedValue();

                // Creates the interaction source on first composition.
                if (targetValue == ComposerDefaults.EMPTY) {

                    targetValue = ToggleSourceFactory.create(impl);
                }

                ToggleSource source = (ToggleSource) targetValue;


                impl.endGroup(false);

                Modifier updatedModifier = androidx.compose.foundation.a_2.d(
                    modifier,
                    source,
                    null,
                    true,
                    null,
                    this.content
                );


                impl.endGroup(false);


                return updatedModifier;
        }
    }
}
