/*
 * Holds the context, profile API and repository helper it is given; it has no methods and sets
 * nothing else.
 */
package profile;

import android.content.Context;
import common.RepositoryHelper;

/**
 * The rider's profile settings.
 */
public final class ProfileSettingsRepository {
    public final Context context;
    public final ProfileApi api;
    public final RepositoryHelper helper;

    public ProfileSettingsRepository(Context context, ProfileApi api, RepositoryHelper helper) {
        this.context = context;
        this.api = api;
        this.helper = helper;
    }
}
