/*
 * Final subclass of C8.a_2 whose constructor hands the binder, the descriptor string and the int
 * to the superclass unchanged.
 */
package app.payment2;

import android.os.IBinder;

public final class BitmapDescriptorProxy extends C8.a_2 {
    public BitmapDescriptorProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
