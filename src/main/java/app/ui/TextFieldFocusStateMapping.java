/*
 * Builds the table once, when the class initializes. Each entry sits in its own try block, so an
 * enum constant missing at run time leaves its slot at 0 instead of failing the whole initializer.
 */
package app.ui;

// Maps each TextFieldFocusState ordinal to a 1-based switch label.
public abstract class TextFieldFocusStateMapping {
    public static final int[] switchMap;

    static {
        int[] map = new int[TextFieldFocusState.values().length];
        try {
            map[TextFieldFocusState.Focused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextFieldFocusState.UnfocusedEmpty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextFieldFocusState.UnfocusedNotEmpty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
