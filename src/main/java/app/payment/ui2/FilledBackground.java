/*
 * Draws the painter for a drawable resource id with a FillElement modifier and a color chosen by
 * the translucent flag. Before drawing, invoke can skip drawing entirely, depending on the
 * incoming flag and the composer's state.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import Ph.Unit;
import androidx.compose.foundation.layout.FillElement;
import app.payment2.IconResource;

public final class FilledBackground implements fi.d_2 {
    public final int resId;
    public final boolean translucent;
    public final long color;

    public FilledBackground(int resId, long color, boolean translucent) {
        this.resId = resId;
        this.translucent = translucent;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the flag equal 2 and ComposerImpl.C() returns true, S() is
        // called and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return Unit.a;
            }
        }
        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
        // Translucent backgrounds pass X0.q_2.c(color, 0.6f). Otherwise X0.q_2.m is passed and the
        // stored color is not used.
        v0.t0_2.a(IconResource.painter(this.resId, composer, 0), null, fillElement, this.translucent ? X0.q_2.c(this.color, 0.6f) : X0.q_2.m, composer, 432, 0);
        return Unit.a;
    }
}
