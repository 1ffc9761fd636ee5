/*
 * Content lambda that draws one icon loaded from a drawable resource, tinted with the icon colour
 * of the current app theme, and passes a string resource as its second argument. It returns early
 * when its flags allow skipping and the composer reports skipping.
 */
package app.payment.ui2;

import app.payment2.CardFormHelpers;
import app.payment2.IconResource;
import kotlin.Unit;
import functions.BiLambda;
import graphics.Painter;
import material.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import theme.AppColors;
import theme.AppTheme;

public final class TitleWithIconContent implements BiLambda {
    public static final TitleWithIconContent INSTANCE = new TitleWithIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is bypassed only when (flags & 3) equals 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerimpl = (ComposerImpl) composer;
            if (composerimpl.getSkipping()) {
                composerimpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Painter localImageVector = IconResource.painter(2131232009, composer, 0);
        String title = CardFormHelpers.stringResource(composer, 2132018257);
        CompositionLocal colors = AppTheme.LOCAL_COLORS;
        // The colour is read through the composition local, so a theme colour change above this
        // content recomposes it.
        long iconColor = ((AppColors) ((ComposerImpl) composer).consume(colors)).iconColor;
        Icons.icon(localImageVector, title, null, iconColor, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
