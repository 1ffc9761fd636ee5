/*
 * Holds a color value and a flags int so that, given a Composer, it re-runs colorIndicator with
 * them; the change mask it hands on is always updateChangedFlags(7), never a value the instance
 * stores.
 */
package app.intercom.compose;

import app.ride.routes.ColorIndicatorKt;

public final class ColorInvoker implements functions.EffectBlock {
    public final long colorValue;
    public final int flags;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ColorIndicatorKt.colorIndicator(this.colorValue, composer, runtime.ComposerKt.updateChangedFlags(7), this.flags);
        return kotlin.Unit.INSTANCE;
    }

    public ColorInvoker(long colorValue, int i, int flags) {
        this.colorValue = colorValue;
        this.flags = flags;
    }
}
