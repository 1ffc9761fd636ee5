// Stand-in for an obfuscated defaults holder that an R8-merged lambda reads only to start its class: the one mode.
package selectionitems;

import selection.SelectionMode;

public final class Defaults {
    private Defaults() {}

    public static final SelectionMode mode = SelectionMode.DEFAULT;
}
