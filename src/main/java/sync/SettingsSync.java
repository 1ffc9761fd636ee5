package sync;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;
import profile.ProfileSettingsRepository;

/**
 * Keeps the profile settings in step; dispatcher and context are set after construction.
 */
public final class SettingsSync {
    public CoroutineDispatcher dispatcher;
    public Context context;
    public final ProfileSettingsRepository repository;

    public SettingsSync(ProfileSettingsRepository repository) {
        this.repository = repository;
    }
}
