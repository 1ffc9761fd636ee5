/*
 * Links a saved-state handle to one registry key and a lifecycle: a() may run once per attachment,
 * observing the lifecycle and registering the handle's StateProvider under the key, and ON_DESTROY
 * clears the flag and stops observing so it can be attached again.
 */
package androidx.lifecycle;

import registry.StateRegistry;

import saving.StateProvider;

public final class r0_2 implements I_2, AutoCloseable {
    public boolean c;
    public final String a;
    public final q0_2 b;

    public r0_2(q0_2 handle, String key) {
        this.a = key;
        this.b = handle;
    }

    public final void a(StateRegistry stateRegistry, y_2 lifecycle) {
        if (c) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        c = true;
        lifecycle.a(this);
        StateProvider provider = (StateProvider) b.b.provider;
        stateRegistry.register(this.a, provider);
    }

    @Override
    public final void b(K_2 owner, w_2 event) {
        if (event == w_2.ON_DESTROY) {
            this.c = false;
            owner.getLifecycle().c(this);
        }
    }

    @Override
    public final void close() {
    }
}
