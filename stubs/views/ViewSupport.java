// Obfuscated holder of androidx.core's ViewCompat statics (R8-merged, no library exposes it under this name): only the member the app's files read.
package views;

import java.util.WeakHashMap;

public final class ViewSupport {
    /** Per-view property animators, as ViewCompat keeps them. */
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
