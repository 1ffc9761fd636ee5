/*
 * Writes the binder behind an IObjectWrapper into a Parcel as a strong binder. The static block
 * only asks for the class loader and discards the result.
 */
package app.payment2;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class BinderParcels {
    static {
        BinderParcels.class.getClassLoader();
    }

    public static void writeBinder(Parcel out, IObjectWrapper binder) {
        out.writeStrongBinder(binder.asBinder());
    }
}
