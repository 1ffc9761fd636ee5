/*
 * Pairs a selected flag with a TypingState item, for unpacking into a ChoiceSelection.
 */
package zm;

public final class ChoiceResult {
    public final TypingState item;
    public final boolean selected;

    public ChoiceResult(boolean selected, TypingState item) {
        this.selected = selected;
        this.item = item;
    }
}
