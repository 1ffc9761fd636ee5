/*
 * Adapts an ActionCallback into a two-argument composable block. invoke casts its first argument
 * to a Composer and renders one of several screens chosen by kind, passing the callback and
 * changed flags along.
 */
package app.address;

import androidx.compose.runtime.Composer;
import compose.ComposerKt;

import kotlin.Unit;

import functions.ActionCallback;
import functions.EffectBlock;

import payment.BillingSheet;

import ride.RideRequestConfig;

import routes.RideRoutes;

public final class ComposeBinder implements EffectBlock {
    public final int kind;
    public final ActionCallback block;

    // The first argument is not used.
    public ComposeBinder(int arity, int kind, ActionCallback block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer_, Object changed_) {
        ((Integer) changed_).intValue();
        Composer composer = (Composer) composer_;

        switch (this.kind) {
            case 0:
                // The flags passed on come from a constant, 1 for kinds 0 to 2 and 7 for kinds 3
                // and above.
                int i = ComposerKt.updateChangedFlags(1);
                ScreenBinder.render(this.block, composer, i);
                return Unit.INSTANCE;
            case 1:
                int i2 = ComposerKt.updateChangedFlags(1);
                BillingSheet.show(this.block, composer, i2);
                return Unit.INSTANCE;

            case 2:
                int i5 = ComposerKt.updateChangedFlags(1);
                RideRoutes.show(this.block, composer, i5);
                return Unit.INSTANCE;

            case 3:
                int i5b = ComposerKt.updateChangedFlags(7);
                RideRequestConfig.show(this.block, composer, i5b);
                return Unit.INSTANCE;

            // Any kind other than 0 to 3 renders the expanded ride request configuration.
            default:
                int i5c = ComposerKt.updateChangedFlags(7);
                RideRequestConfig.showExpanded(this.block, composer, i5c);
                return Unit.INSTANCE;
        }
    }
}
