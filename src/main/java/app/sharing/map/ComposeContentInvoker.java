/*
 * Captures fifteen rendering arguments plus two flag words, and each time it is invoked with a
 * Composer it calls ComposableRenderer.render with exactly those captured values. The caller can
 * therefore repeat the same render later by supplying only the Composer. Per call, the only work
 * is recomputing the two flag words; every other value comes from a final field set once in the
 * constructor.
 */
package app.sharing.map;

import app.payment2.ComposableRenderer;

import androidx.compose.runtime.Composer;
import compose.RecomposeFlags;
import compose.internal.ComposableLambda;

import functions.ActionCallback;
import functions.EffectBlock;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import text.StringResolver;

public final class ComposeContentInvoker implements EffectBlock {
    public final Function1 awaitAll;
    public final StringResolver collectIndexed;
    public final ComposableLambda content;
    public final long collectWith;
    public final String contentType;
    public final ActionCallback flow;
    public final Function1 iterator;
    public final int modifier;
    public final boolean name;
    public final String onClick;
    public final boolean ref;
    public final BottomBadgeState size;
    public final long status;
    public final ComposableLambda style;
    public final ActionCallback module;
    public final ActionCallback trailingContent;
    public final int zIndex;

    /**
     * Parameters are stored in the order given and passed to render in that same order. The last
     * two, i and i2, are not rendered values but the flag words read in invoke, so reordering
     * either list silently shifts arguments.
     */
    public ComposeContentInvoker(StringResolver stringResolver, ComposableLambda composableLambda, ActionCallback actionCallback, boolean z, ComposableLambda composableLambda2, long j, long j2, String str, Function1 function1, String str2, BottomBadgeState bottomBadgeState, Function1 function12, boolean z2, ActionCallback actionCallback3, ActionCallback actionCallback4, int i, int i2) {
        this.collectIndexed = stringResolver;
        this.style = composableLambda;
        this.flow = actionCallback;
        this.name = z;
        this.content = composableLambda2;
        this.collectWith = j;
        this.status = j2;
        this.onClick = str;
        this.iterator = function1;
        this.contentType = str2;
        this.size = bottomBadgeState;
        this.awaitAll = function12;
        this.ref = z2;
        this.module = actionCallback3;
        this.trailingContent = actionCallback4;
        this.zIndex = i;
        this.modifier = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws; the second argument is
        // ignored.
        Composer composer = (Composer) obj;
        // Only the first flag word gets its lowest bit set before conversion: a stored 4 becomes 5
        // here, while the second word is converted as stored.
        int updateChangedFlags = RecomposeFlags.updateChangedFlags(this.zIndex | 1);
        int updateChangedFlags2 = RecomposeFlags.updateChangedFlags(this.modifier);
        ComposableRenderer.render(this.collectIndexed, this.style, this.flow, this.name, this.content, this.collectWith, this.status, this.onClick, this.iterator, this.contentType, this.size, this.awaitAll, this.ref, this.module, this.trailingContent, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
