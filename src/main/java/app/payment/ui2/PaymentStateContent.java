/*
 * Animated-content body that draws the current payment sheet action. While loading it shows a
 * circular progress indicator. Once completed it shows a primary-coloured icon and launches a
 * remembered effect. For null or idle it draws nothing, and any other action type throws through
 * ComposeErrors. Each branch opens its own replace group with a distinct key, so a state switch
 * replaces the previous branch's slots instead of reusing them.
 */
package app.payment.ui2;

import actions.CompletedAction;
import actions.IdleAction;
import actions.LoadingAction;
import app.ride.flow.PaymentSheetAction;
import animation.AnimatedContentScope;
import app.home.ProgressIndicators;
import app.payment2.DimensionResources;
import app.payment2.IconResource;
import kotlin.Unit;
import errors.ComposeErrors;
import functions.BiLambda;
import app.address.MultiLambda;
import graphics.Painter;
import material.ColorScheme;
import material.ColorSchemes;
import material.Icons;
import modifiers.ModifierCompanion;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerKt;

public final class PaymentStateContent implements MultiLambda {
    public static final PaymentStateContent INSTANCE = new PaymentStateContent();

    @Override
    public final Object invoke(Object o, Object obj2, Object composer, Object flags) {
        AnimatedContentScope scope = (AnimatedContentScope) o;
        PaymentSheetAction state = (PaymentSheetAction) obj2;
        Composer composer2 = (Composer) composer;
        // The changed flags for the arguments; only the bits for the state argument, mask 0x70,
        // are read below.
        int intValue = ((Number) flags).intValue();
        boolean isLoading = state instanceof LoadingAction;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        if (isLoading) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.startReplaceGroup(1403599497);
            // The colour comes from the current colour scheme local, so a scheme change above this
            // point recomposes the indicator.
            long color = ((ColorScheme) composerImpl.consume(ColorSchemes.LOCAL)).primary();
            float strokeWidth = DimensionResources.dimension(composerImpl, 2131166201);
            ProgressIndicators.circular(androidx.compose.foundation.layout.d_2.l(modifier, 48), color, strokeWidth, 0L, composerImpl, 6);
            composerImpl.end(false);
        } else if (state instanceof CompletedAction) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.startReplaceGroup(1403918735);
            composerImpl.startReplaceGroup(2123498895);
            // The effect is recreated only when the state argument changed
            boolean stateChanged = (intValue & 0x70 ^ 0x30) > 32 && composerImpl.changedInstance(state) || (intValue & 0x30) == 32;
            Object value = composerImpl.rememberedValue();
            if (stateChanged || value == ComposerDefaults.EMPTY) {
                value = new CompletionEffect(state, null);
                composerImpl.updateRememberedValue(value);
            }
            BiLambda effect = (BiLambda) value;
            composerImpl.end(false);
            // The state is passed as the key alongside the remembered effect.
            ComposerKt.launchedEffect(composerImpl, effect, state);
            Painter localImageVector = IconResource.painter(2131232013, composerImpl, 0);
            long iconColor = ((ColorScheme) composerImpl.consume(ColorSchemes.LOCAL)).primary();
            Icons.icon(localImageVector, null, androidx.compose.foundation.layout.d_2.l(modifier, 48), iconColor, composerImpl, 432, 0);
            composerImpl.end(false);
        } else {
            // Null and IdleAction fall through to an empty group; any other action type reaches
            // the throw.
            if (state != null && !(state instanceof IdleAction)) {
                throw ComposeErrors.unexpectedState(2123485641, (ComposerImpl) composer2, false);
            }
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            // The idle branch still opens and closes its own keyed group, matching the structure
            // of the other two branches.
            composerImpl.startReplaceGroup(2123515639);
            composerImpl.end(false);
        }
        return Unit.INSTANCE;
    }
}
