/*
 * Reacts to a player event by running one of two actions chosen by kind, and ignores the event
 * itself.
 */
package app.address;

import androidx.compose.runtime.MutableState;

import functions.ActionCallback;

import media.PlayerEvent;
import media.PlayerListener;

public final class ActionRunner implements PlayerListener {
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(PlayerEvent event) {
        // Kind 0 expects target to be an ActionCallback and invokes it; any other kind casts
        // target to a MutableState and sets it to false, so a target of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((ActionCallback)this.target).invoke();
                return;
            default:
                ((MutableState)this.target).setValue(false);
            }
    }
}
