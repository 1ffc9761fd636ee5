// Stand-in for an obfuscated selection list item that an R8-merged lambda labels (no library served here holds this name): its label only.
package selectionitems;

public final class SelectionItem {
    public final String label;

    public SelectionItem(String label) {
        this.label = label;
    }
}
