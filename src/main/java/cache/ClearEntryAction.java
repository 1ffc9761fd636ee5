/*
 * A two-argument coroutine body that calls c with the captured key on the store of the given
 * ScreenActions. create copies the cache and key into a fresh instance for each run. invoke builds
 * that instance, runs its body once to completion, and returns unit without ever suspending.
 */
package cache;

import kotlinx.coroutines.CoroutineScope;

import app.home.Z_2;

public final class ClearEntryAction extends Wh.i_2 implements fi.d_2 {
    public final ScreenActions cache;
    public final String key;

    public ClearEntryAction(ScreenActions screenActions, String str, Uh.d_2 continuation) {
        super(2, continuation);
        this.cache = screenActions;
        this.key = str;
    }

    @Override
    public final Uh.d_2 create(Object obj, Uh.d_2 continuation) {
        return new ClearEntryAction(this.cache, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only used to build the copy; the body ignores it.
        ClearEntryAction clearEntryAction = (ClearEntryAction) create((CoroutineScope) obj, (Uh.d_2) obj2);
        Ph.z_2 unit = Ph.z_2.a;
        clearEntryAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        this.cache.store.c(this.key);
        return Ph.z_2.a;
    }
}
