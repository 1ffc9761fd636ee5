// Stand-in for the custom-tabs service's remote proxy (an AIDL Stub.Proxy, private in the browser library): the remote binder it calls through.
package tabsipc;

import android.os.IBinder;

public final class CustomTabsSessionProxy implements CustomTabsCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
