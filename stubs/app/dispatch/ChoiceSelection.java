// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package app.dispatch;

public final class ChoiceSelection {
    public final boolean selected;
    public final Object item;

    public ChoiceSelection(boolean selected, Object item) {
        this.selected = selected;
        this.item = item;
    }
}
