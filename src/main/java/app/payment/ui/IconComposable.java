/*
 * Draws one fixed icon from a drawable resource, and skips the work when Compose says nothing
 * changed. One shared instance serves as the body of a composable lambda.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import app.payment2.IconResource;

import functions.EffectBlock;

import icons.IconView;

public final class IconComposable implements EffectBlock {
    public static final IconComposable instance = new IconComposable();

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Renders unless the low two flag bits equal 2 and the composer is skipping. For example,
        // flags 2 while skipping jump to the group end, while flags 3 always render.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            IconView.render(IconResource.painter(2131231956, composer, 0), null, null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
