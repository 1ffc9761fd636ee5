/*
 * Three focus-and-content states of a text field that select border animations and switch labels.
 */
package app.ui;

public enum TextFieldFocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
