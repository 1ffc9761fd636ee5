/*
 * Captures sixteen sheet arguments plus two flag words, and each time it is invoked with a
 * Composer it calls SheetRenderer.render with those same captured values. The sheet can therefore
 * be rendered again later with the caller passing nothing but the Composer. Per call, only the two
 * flag words are recomputed; everything else comes from final fields fixed by the constructor.
 */
package app.sharing.map;

import app.payment2.SheetRenderer;

import androidx.compose.runtime.Composer;
import compose.RecomposeFlags;
import compose.internal.ComposableLambda;

import functions.ActionCallback;
import functions.EffectBlock;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import text.StringResolver;

public final class VehicleSheetContent implements EffectBlock {
    public final ComposableLambda arg;
    public final int arguments;
    public final ActionCallback async;
    public final boolean callee;
    public final String caption;
    public final String computed;
    public final ActionCallback context;
    public final StringResolver delegateObj;
    public final int flags;
    public final String future;
    public final Function1 handler;
    public final String handlerException;
    public final ComposableLambda handlerObserver;
    public final boolean iterable;
    public final boolean iterator;
    public final BottomBadgeState resolveObservers;
    public final ActionCallback transform;
    public final ActionCallback view;

    /**
     * Arguments are stored in the given order and passed to render in that same order. The final
     * two ints, i and i2, are the flag words used in invoke, not rendered values, so reordering
     * either list silently shifts arguments.
     */
    public VehicleSheetContent(StringResolver stringResolver, ComposableLambda composableLambda, Function1 function1, String str, ComposableLambda composableLambda2, ActionCallback actionCallback, boolean z, boolean z2, ActionCallback actionCallback2, BottomBadgeState bottomBadgeState, boolean z3, String str2, ActionCallback actionCallback4, String str3, String str4, ActionCallback actionCallback6, int i, int i2) {
        this.delegateObj = stringResolver;
        this.handlerObserver = composableLambda;
        this.handler = function1;
        this.future = str;
        this.arg = composableLambda2;
        this.async = actionCallback;
        this.callee = z;
        this.iterable = z2;
        this.view = actionCallback2;
        this.resolveObservers = bottomBadgeState;
        this.iterator = z3;
        this.handlerException = str2;
        this.context = actionCallback4;
        this.caption = str3;
        this.computed = str4;
        this.transform = actionCallback6;
        this.arguments = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws; the second argument is
        // ignored.
        Composer composer = (Composer) obj;
        // Only the first flag word has its lowest bit set before conversion, so a stored 6 becomes
        // 7, while the second word is converted unchanged.
        int updateChangedFlags = RecomposeFlags.updateChangedFlags(this.arguments | 1);
        int updateChangedFlags2 = RecomposeFlags.updateChangedFlags(this.flags);
        SheetRenderer.render(this.delegateObj, this.handlerObserver, this.handler, this.future, this.arg, this.async, this.callee, this.iterable, this.view, this.resolveObservers, this.iterator, this.handlerException, this.context, this.caption, this.computed, this.transform, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
