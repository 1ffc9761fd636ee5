/*
 * Turns a raw Android service binding into a typed Custom Tabs client handed to subclasses. When
 * the system delivers the binder, `onServiceConnected` picks an interface for it: the in-process
 * object if one exists, otherwise a proxy holding the remote binder. It then wraps that interface
 * with the component name in a `ServiceTabsClient` for `onCustomTabsServiceConnected`.
 * `setApplicationContext` must run before the connection completes.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import tabsipc.CustomTabsCallback;
import tabsipc.CustomTabsServiceConstants;
import tabsipc.CustomTabsSessionProxy;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName name, TabsClient client);

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // This enforces the call order: a subclass bound without a context fails here rather than
        // receiving a client.
        if (this.mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int serviceMarker = CustomTabsServiceConstants.marker;
        CustomTabsCallback tabsService = null;
        // When the binder is null, `tabsService` stays null, and the subclass still receives a
        // `ServiceTabsClient` built around null.
        if (service != null) {
            // `queryLocalInterface` returns non-null only when the binder lives in this process,
            // so a direct cast avoids proxy overhead.
            IInterface localInterface = service.queryLocalInterface(CustomTabsCallback.descriptor);
            if (localInterface != null && (localInterface instanceof CustomTabsCallback)) {
                tabsService = (CustomTabsCallback) localInterface;
            } else {
                // Remote binder: wrap it in a proxy
                CustomTabsSessionProxy proxy = new CustomTabsSessionProxy();
                proxy.remote = service;
                tabsService = proxy;
            }
        }
        onCustomTabsServiceConnected(name, new ServiceTabsClient(tabsService, name));
    }

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
