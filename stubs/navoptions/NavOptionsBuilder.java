// Invented name of navigation's options builder with its DSL flattened to fields (androidx.navigation's
// NavOptionsBuilder keeps its build() internal): builds the real NavOptions through NavOptions.Builder.
package navoptions;

import androidx.navigation.NavOptions;

public final class NavOptionsBuilder {
    public boolean singleTop;
    public boolean restoreState;
    private int popUpToId = -1;
    private boolean popUpToInclusive;
    private boolean popUpToSaveState;

    public void setPopUpTo(int id, boolean inclusive, boolean saveState) {
        popUpToId = id;
        popUpToInclusive = inclusive;
        popUpToSaveState = saveState;
    }

    public NavOptions build() {
        return new NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
                .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState).build();
    }
}
