/*
 * Callback that hides the software keyboard when a keyboard action fires. The controller may be
 * null, and in that case nothing is hidden. Both kinds behave the same and return kotlin's
 * Unit.INSTANCE.
 */
package app.payment.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DismissCallback implements Function1 {
    public final int kind;

    /**
     * May be null. invoke checks it before calling hide().
     */
    public final androidx.compose.ui.platform.SoftwareKeyboardController controller;

    public DismissCallback(androidx.compose.ui.platform.SoftwareKeyboardController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope) {
        // The two branches are identical, so the value of kind does not change the result.
        switch (this.kind) {
            case 0:
                // An argument that is not a KeyboardActionScope fails this cast with
                // ClassCastException before the controller is touched.
                androidx.compose.foundation.text.KeyboardActionScope actionScope = (androidx.compose.foundation.text.KeyboardActionScope) scope;
                androidx.compose.ui.platform.SoftwareKeyboardController controller = this.controller;
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.text.KeyboardActionScope actionScope2 = (androidx.compose.foundation.text.KeyboardActionScope) scope;
                androidx.compose.ui.platform.SoftwareKeyboardController controller2 = this.controller;
                if (controller2 != null) {
                    controller2.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
