/*
 * Composable content that emits nothing: when the low two bits of the changed flags equal 2 and
 * the composer is skipping, it calls skipToGroupEnd, and it always returns Unit.
 */
package app.ui.payments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import core.Unit;

import functions.EffectBlock;

public final class EmptyContentLambda implements EffectBlock {
    public static final EmptyContentLambda instance = new EmptyContentLambda();
    @Override public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        if ((((Number) b).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
