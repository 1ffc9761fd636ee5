/*
 * Holds one composable lambda wrapping ScanCacheContent.INSTANCE, created once at class
 * initialization under key 433136859 and shared by every reader.
 */
package app.sharing.map;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScanCacheHolder {
    public static final ComposableLambdaImpl cache;

    static {
        ScanCacheContent content = ScanCacheContent.INSTANCE;
        cache = new ComposableLambdaImpl(433136859, false, content);
    }
}
