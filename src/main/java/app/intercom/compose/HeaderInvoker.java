/*
 * Holds the 23 arguments of detailedAlert plus three change masks and one defaults mask, and
 * replays the call when given a Composer. Field order, constructor order and call order line up
 * one for one, so a new parameter has to go in at the same position in all three. In Compose each
 * change int holds bits for at most ten parameters, so 23 parameters need three masks.
 */
package app.intercom.compose;

import app.ride.routes.AlertComposable;

public final class HeaderInvoker implements functions.EffectBlock {
    public final functions.ActionCallback leadingIcon;
    public final Object label;
    public final geometry.DimensionSpec contentDescription;
    public final String style;
    public final long context;
    public final String locale;
    public final long subscription;
    public final lambdas.ComposableLambda contextualColors;
    public final String prefetchedViews;
    public final functions.ActionCallback drawable;
    public final String bitmaps;
    public final functions.ActionCallback imageLoader;
    public final long memoryCache;
    public final boolean diskCache;
    public final boolean fetchDispatcher;
    /**
     * Boxed Integer and Boolean fields like this one can hold null and are passed on as they are,
     * unlike the primitive fields.
     */
    public final Integer decodeDispatcher;
    public final Integer renderDispatcher;
    public final Boolean memoryCacheKey;
    /**
     * A Boolean argument, not the Composer: inside invoke the local variable composer shadows it,
     * so this.composer means the field and the bare name means the Composer.
     */
    public final Boolean composer;
    public final String action;
    public final functions.ActionCallback config;
    public final long readOnly;
    public final String tag;
    /**
     * Only this mask gets bit 0 set before normalising; for example 2 becomes
     * updateChangedFlags(3).
     */
    public final int changedFlags;
    /**
     * Normalised with updateChangedFlags but without setting bit 0, the same as changedFlags3.
     */
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * Passed unchanged as the last argument.
     */
    public final int defaultFlags;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        AlertComposable.detailedAlert(this.leadingIcon, this.label, this.contentDescription, this.style, this.context, this.locale, this.subscription, this.contextualColors, this.prefetchedViews, this.drawable, this.bitmaps, this.imageLoader, this.memoryCache, this.diskCache, this.fetchDispatcher, this.decodeDispatcher, this.renderDispatcher, this.memoryCacheKey, this.composer, this.action, this.config, this.readOnly, this.tag, composer, runtime.ComposerKt.updateChangedFlags(this.changedFlags | 1), runtime.ComposerKt.updateChangedFlags(this.changedFlags2), runtime.ComposerKt.updateChangedFlags(this.changedFlags3), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

    public HeaderInvoker(functions.ActionCallback leadingIcon, Object label, geometry.DimensionSpec contentDescription, String style, long context, String locale, long subscription, lambdas.ComposableLambda contextualColors, String prefetchedViews, functions.ActionCallback drawable, String bitmaps, functions.ActionCallback imageLoader, long memoryCache, boolean diskCache, boolean fetchDispatcher, Integer decodeDispatcher, Integer renderDispatcher, Boolean memoryCacheKey, Boolean composer, String action, functions.ActionCallback config, long readOnly, String tag, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.leadingIcon = leadingIcon;
        this.label = label;
        this.contentDescription = contentDescription;
        this.style = style;
        this.context = context;
        this.locale = locale;
        this.subscription = subscription;
        this.contextualColors = contextualColors;
        this.prefetchedViews = prefetchedViews;
        this.drawable = drawable;
        this.bitmaps = bitmaps;
        this.imageLoader = imageLoader;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.fetchDispatcher = fetchDispatcher;
        this.decodeDispatcher = decodeDispatcher;
        this.renderDispatcher = renderDispatcher;
        this.memoryCacheKey = memoryCacheKey;
        this.composer = composer;
        this.action = action;
        this.config = config;
        this.readOnly = readOnly;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }
}
