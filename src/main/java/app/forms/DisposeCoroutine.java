/*
 * Coroutine body with no suspension point: each run calls Z_2.c on the incoming result, then s_2.c
 * on the data store, then b on the handle if one was given. create copies both captured values
 * into a fresh instance, and invoke runs that copy, so the instance invoke is called on never runs
 * invokeSuspend itself.
 */
package app.forms;

import V0.s_2;

import Wh.i_2;

import q1.N0_2;
import q1.i0_2;

import kotlinx.coroutines.CoroutineScope;

import app.home.Z_2;

public final class DisposeCoroutine extends i_2 implements fi.d_2 {
    public final s_2 $dataStore;
    public final N0_2 $handle;

    public DisposeCoroutine(s_2 dataStore, N0_2 handle, Uh.d_2 continuation) {
        super(2, continuation);
        this.$dataStore = dataStore;
        this.$handle = handle;
    }

    @Override
    public final Uh.d_2 create(Object value, Uh.d_2 continuation) {
        return new DisposeCoroutine(this.$dataStore, this.$handle, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisposeCoroutine) create((CoroutineScope) scope, (Uh.d_2) continuation)).invokeSuspend(Ph.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Z_2.c(result);
        s_2.c(this.$dataStore);
        N0_2 handle = this.$handle;
        // The handle is optional; when it is null only the first two steps run.
        if (handle != null) {
            ((i0_2) handle).b();
        }
        return Ph.z_2.a;
    }
}
