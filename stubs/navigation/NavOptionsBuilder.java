// Invented name of navigation's options builder (androidx.navigation.NavOptionsBuilder, whose build()
// is internal) with its DSL flattened to fields, as the taxi tab's and support's steps set them: builds the real NavOptions.
package navigation;

import androidx.navigation.NavOptions;

public final class NavOptionsBuilder {
    public boolean launchSingleTop;
    public boolean restoreState;
    public String popUpToRoute;
    public int popUpToId = -1;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;

    public void setPopUpTo(int id, boolean inclusive, boolean saveState) {
        popUpToId = id;
        popUpToInclusive = inclusive;
        popUpToSaveState = saveState;
    }

    public NavOptions build() {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(launchSingleTop).setRestoreState(restoreState);
        return popUpToRoute != null ? builder.setPopUpTo(popUpToRoute, popUpToInclusive, popUpToSaveState).build()
                : builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState).build();
    }
}
