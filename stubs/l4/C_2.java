// Obfuscated name of navigation's NavOptions.Builder (no library holds this name): a is launchSingleTop,
// b is restoreState, b(id, inclusive, saveState) pops up to a destination id, a() builds the real NavOptions.
package l4;

import androidx.navigation.NavOptions;

public final class C_2 {
    public boolean a;
    public boolean b;
    private final NavOptions.Builder builder = new NavOptions.Builder();

    public void b(int destinationId, boolean inclusive, boolean saveState) {
        builder.setPopUpTo(destinationId, inclusive, saveState);
    }

    public NavOptions a() {
        return builder.setLaunchSingleTop(a).setRestoreState(b).build();
    }
}
