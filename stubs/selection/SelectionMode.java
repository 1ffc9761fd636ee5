// Stand-in for an obfuscated selection-mode type that an R8-merged lambda reads only to start its class (no library served here holds this name); it has no members.
package selection;

public final class SelectionMode {
    public static final SelectionMode DEFAULT = new SelectionMode();
}
