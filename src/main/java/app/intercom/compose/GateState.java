/*
 * Closed and Open positions; StateController starts in one of them, and close() drives toward
 * Closed.
 */
package app.intercom.compose;

public enum GateState {
    Closed,
    Open;
}
