/*
 * Creates four shared codec caches once, when the class is initialized. One read of
 * CacheSupport.available decides for all four whether the primary or the fallback implementation
 * is used, so the caches never mix implementations. Two are CodecCaches built around
 * RouteSelectorLambda kinds 9 and 10. Two are TypedCodecCaches built around
 * TextFieldLambdaDispatcher kinds 5 and 6.
 */
package app.serialization;

import app.bottomsheet.RouteSelectorLambda;
import builtins.CacheSupport;
import builtins.CodecCache;
import builtins.TypedCodecCache;
import caching.FallbackCodecCache;
import caching.FallbackTypedCodecCache;
import caching.PrimaryCodecCache;
import caching.PrimaryTypedCodecCache;
import app.ui.TextFieldLambdaDispatcher;

public abstract class Serializers {
    public static final CodecCache cache;
    public static final CodecCache secondaryCache;
    public static final TypedCodecCache typedCache;
    public static final TypedCodecCache secondaryTypedCache;

    static {
        RouteSelectorLambda routeSelectorLambda = new RouteSelectorLambda(9);
        // The flag is read into a local once, and each of the four choices below uses that same
        // value.
        boolean cacheAvailable = CacheSupport.available;
        cache = cacheAvailable ? new PrimaryCodecCache(routeSelectorLambda) : new FallbackCodecCache(routeSelectorLambda);
        RouteSelectorLambda routeSelectorLambda2 = new RouteSelectorLambda(10);
        secondaryCache = cacheAvailable ? new PrimaryCodecCache(routeSelectorLambda2) : new FallbackCodecCache(routeSelectorLambda2);
        TextFieldLambdaDispatcher dispatcher = new TextFieldLambdaDispatcher(5);
        typedCache = cacheAvailable ? new PrimaryTypedCodecCache(dispatcher) : new FallbackTypedCodecCache(dispatcher);
        TextFieldLambdaDispatcher dispatcher2 = new TextFieldLambdaDispatcher(6);
        secondaryTypedCache = cacheAvailable ? new PrimaryTypedCodecCache(dispatcher2) : new FallbackTypedCodecCache(dispatcher2);
    }
}
