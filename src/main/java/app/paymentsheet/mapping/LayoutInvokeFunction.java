/*
 * A re-render callback for a composable. invoke draws IconResource with the stored float and
 * defaults, using the given composer and the stored change bits with the lowest bit forced on.
 */
package app.paymentsheet.mapping;

import app.compose.Composer;
import app.compose.ComposerKt;

import app.lang.Unit;

import app.payment2.IconResource;

import app.functions.EffectBlock;

public final class LayoutInvokeFunction implements EffectBlock {
    public final float value;
    public final int changed;
    public final int defaults;

    public LayoutInvokeFunction(int changed, float value, int defaults) {
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // EffectBlock
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int flags = ComposerKt.normalizeFlags(this.changed | 1);
        IconResource.render(this.value, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
