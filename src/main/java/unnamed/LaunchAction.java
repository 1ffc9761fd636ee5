/*
 * Wraps a no-argument callback that starts a coroutine in the held scope and returns Unit without
 * waiting for it. Kind 0 launches SuspendCallOneCoroutine and any other kind launches
 * SuspendCallThreeCoroutine. Both coroutines are given the held navigator, and the kind is fixed
 * when the object is built.
 */
package unnamed;

import material.ClientState;

import async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import core.Unit;

public final class LaunchAction implements functions.ActionCallback {
    public final int kind;
    public final CoroutineScope scope;
    public final ClientState navigator;

    public LaunchAction(CoroutineScope scope, ClientState navigator, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineLauncher.launch(this.scope, null, 0, new SuspendCallOneCoroutine(this.navigator, null), 3);
                Object unit = Unit.value;
                return unit;
            }
            default: {
                CoroutineLauncher.launch(this.scope, null, 0, new SuspendCallThreeCoroutine(this.navigator, null), 3);
                Object unit = Unit.value;
                return unit;
            }
        }
    }

}
