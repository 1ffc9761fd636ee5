package profile;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Navigation that depends on the rider profile; dispatcher is set after construction.
 */
public final class NavigationController {
    public CoroutineDispatcher dispatcher;
    public final ProfileApi api;
    public final Context context;

    public NavigationController(ProfileApi api, Context context) {
        this.api = api;
        this.context = context;
    }
}
