/*
 * Keeps an Android context, the MediaApi endpoints and a RepositoryHelper in public final fields,
 * each set once by the constructor.
 */
package media;

import android.content.Context;
import common.RepositoryHelper;

/**
 * Uploads and reads the rider's media.
 */
public final class MediaRepository {
    public final Context context;
    /**
     * Retrofit calls for uploading media under user/media and downloading it by id.
     */
    public final MediaApi api;
    public final RepositoryHelper helper;

    public MediaRepository(Context context, MediaApi api, RepositoryHelper helper) {
        this.context = context;
        this.api = api;
        this.helper = helper;
    }
}
