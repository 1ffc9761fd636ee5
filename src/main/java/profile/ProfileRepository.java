package profile;

import android.content.Context;
import common.RepositoryHelper;

/**
 * The rider's profile.
 */
public final class ProfileRepository {
    public final Context context;
    public final ProfileApi api;
    public final RepositoryHelper helper;

    public ProfileRepository(Context context, ProfileApi api, RepositoryHelper helper) {
        this.context = context;
        this.api = api;
        this.helper = helper;
    }
}
