// Stand-in for an R8-merged class of outlined library calls (no library holds it): only the members the app's files call.
package O;

import androidx.compose.ui.focus.FocusManager;

public final class w_2 {
    private w_2() {
    }

    /** focusManager.clearFocus() with its default argument (force = false). */
    public static void d(FocusManager focusManager) {
        focusManager.clearFocus(false);
    }
}
