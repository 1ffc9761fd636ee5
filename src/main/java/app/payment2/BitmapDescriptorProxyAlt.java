/*
 * Like BitmapDescriptorProxy, this C8.a_2 subclass forwards the binder, descriptor and int
 * unchanged, but it is also typed as RemoteInterface.
 */
package app.payment2;

import android.os.IBinder;

public final class BitmapDescriptorProxyAlt extends C8.a_2 implements RemoteInterface {
    public BitmapDescriptorProxyAlt(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
