// Stand-in for an R8-merged holder of outlined Compose focus calls (no library holds it): only the called member.
package input;

import androidx.compose.ui.focus.FocusManager;

public final class FocusActions {
    private FocusActions() {}

    /** Clears the focus (FocusManager.clearFocus(false)): the keyboard closes. */
    public static void release(FocusManager focusManager) {
        focusManager.clearFocus(false);
    }
}
