/*
 * Keeps a single StateSource reference, set once at construction.
 */
package app.jallerix;

public final class StateHolder {
    public final sources.StateSource source;

    public StateHolder(sources.StateSource stateSource) {
        this.source = stateSource;
    }
}
