/*
 * Holds one composable lambda wrapping SharingCacheContent.INSTANCE, built once at class
 * initialization under key 746195907 and shared by all callers.
 */
package app.sharing.map;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharingCacheHolder {
    public static final ComposableLambdaImpl cache;

    static {
        SharingCacheContent content = SharingCacheContent.INSTANCE;
        cache = new ComposableLambdaImpl(746195907, false, content);
    }
}
