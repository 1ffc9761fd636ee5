package app.intercom.compose;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

/**
 * Holds one AnchoredDraggableState reference, fixed at construction.
 */
public final class StateHolder {
    public final AnchoredDraggableState state;

    public StateHolder(AnchoredDraggableState state) {
        this.state = state;
    }
}
