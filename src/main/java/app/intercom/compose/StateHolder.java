package app.intercom.compose;

/**
 * Holds one AnchoredState reference, fixed at construction.
 */
public final class StateHolder {
    public final AnchoredState state;

    public StateHolder(AnchoredState state) {
        this.state = state;
    }
}
