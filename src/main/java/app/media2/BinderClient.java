/*
 * Thin binder proxy that passes its binder, string and int unchanged to ProxyBase.
 */
package app.media2;

import android.os.IBinder;

import binder.ProxyBase;

public final class BinderClient extends ProxyBase {
    public BinderClient(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
