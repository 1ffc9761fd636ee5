/*
 * Box content that shows one text from a string resource, with every styling argument left at its
 * default. It returns early when the flags allow skipping and the composer reports skipping.
 */
package app.payment.ui2;

import app.payment2.CardFormHelpers;
import kotlin.Unit;
import functions.ComposableContent;
import layout.BoxScope;
import material.Texts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PlaceholderTextContent implements ComposableContent {
    public static final PlaceholderTextContent INSTANCE = new PlaceholderTextContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // Drawing is bypassed only when (flags & 17) equals 16 and the composer is skipping.
        if ((((Number) obj3).intValue() & 17) == 16) {
            ComposerImpl composerimpl = (ComposerImpl) composer;
            if (composerimpl.getSkipping()) {
                composerimpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String placeholder = CardFormHelpers.stringResource(composer, 2132018135);
        Texts.text(placeholder, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
