/*
 * Empty composable body: it draws nothing and returns Unit.INSTANCE, and when the changed bits say
 * nothing changed and the composer reports it is skipping, it jumps to the end of the group.
 */
package app.damage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

public final class ComposeSkipInvoker implements kotlin.jvm.functions.Function3 {
    public static final ComposeSkipInvoker INSTANCE = new ComposeSkipInvoker();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // nothing changed: let the composer skip this group if it can
        if ((((Number) changedArg).intValue() & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
