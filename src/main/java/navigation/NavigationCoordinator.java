package navigation;

import prefs.PreferenceStorage;
import profile.ProfileRepository;

/**
 * Chooses where the app goes from the stored preferences and the rider profile.
 */
public final class NavigationCoordinator {
    public final PreferenceStorage storage;
    public final ProfileRepository profileRepository;
    public final AppNavigator navigator;

    public NavigationCoordinator(PreferenceStorage storage, ProfileRepository profileRepository, AppNavigator navigator) {
        this.storage = storage;
        this.profileRepository = profileRepository;
        this.navigator = navigator;
    }
}
