/*
 * Server-side binder for the Custom Tabs service interface, decoding incoming transactions by
 * code. It checks the interface token on every user-range call and answers the standard descriptor
 * query. For codes 2 to 12 it reads each argument off the parcel in its wire order. For codes 4, 5
 * and 7 it also writes a reply. Any other code goes to `Binder`.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tabsipc.CustomTabsService;

import app.ride.routes.ScreenActions;

public final class CustomTabsServiceStub extends Binder implements CustomTabsService {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = CustomTabsService.descriptor;
        // 1 through 16777215 (0x00FFFFFF) is the range reserved for user transactions.
        // `enforceInterface` throws `SecurityException` when the caller's interface token differs
        // from the descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is `Binder.INTERFACE_TRANSACTION`, the system query for this binder's
        // descriptor. It lies outside the user range, so no token check precedes it.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // Each case must read the same types in the same order that the proxy wrote them. Dropping
        // or reordering one read would misalign every value after it.
        switch (code) {
            case 2:
                data.readInt();
                Bundle bundle = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 3:
                data.readString();
                Bundle bundle2 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 4:
                Bundle bundle3 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                // Cases 4, 5 and 7 write a reply header because their callers read one. Cases that
                // write nothing leave the reply parcel empty.
                reply.writeNoException();
                return true;
            case 5:
                data.readString();
                Bundle bundle4 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                reply.writeNoException();
                return true;
            case 6:
                data.readInt();
                Uri uri = (Uri) ScreenActions.readTyped(data, Uri.CREATOR);
                data.readInt();
                Bundle bundle5 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 7:
                data.readString();
                Bundle bundle6 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                reply.writeNoException();
                // Case 7 follows the no-exception header with an int result, here always 0.
                reply.writeInt(0);
                return true;
            case 8:
                data.readInt();
                data.readInt();
                Bundle bundle7 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 9:
                Bundle bundle8 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 10:
                data.readInt();
                data.readInt();
                data.readInt();
                data.readInt();
                data.readInt();
                Bundle bundle9 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 11:
                Bundle bundle10 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            case 12:
                Bundle bundle11 = (Bundle) ScreenActions.readTyped(data, Bundle.CREATOR);
                return true;
            // Codes not handled here, including system codes such as ping and dump, fall through
            // to `Binder`'s default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
