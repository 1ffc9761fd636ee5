/*
 * Stores every argument of ErrorMessages.Message and replays them with the Composer passed to
 * invoke. Two of the int fields act as call flags, not sizes.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.payment2.ErrorMessages;

public final class ErrorMessageComposable implements fi.d_2 {
    public final Integer iconRes;
    public final String text;
    public final long durationMs;
    public final Modifier style;
    public final boolean visible;
    public final boolean dismissible;
    /**
     * Despite its name, this is used as the changed value: invoke passes width | 1 through
     * E0.c_2.K.
     */
    public final int width;
    /**
     * Passed unchanged as Message's final argument, after the derived flags.
     */
    public final int height;

    public ErrorMessageComposable(Integer iconRes, String text, long durationMs, Modifier style, boolean visible, boolean dismissible, int width, int height) {
        this.iconRes = iconRes;
        this.text = text;
        this.durationMs = durationMs;
        this.style = style;
        this.visible = visible;
        this.dismissible = dismissible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = E0.c_2.K(this.width | 1);
        ErrorMessages.Message(this.iconRes, this.text, this.durationMs, this.style, this.visible, this.dismissible, composer, changedFlags, this.height);
        return Unit.a;
    }
}
