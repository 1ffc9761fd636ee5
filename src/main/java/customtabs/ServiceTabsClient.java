package customtabs;

import android.content.ComponentName;

import tabsipc.CustomTabsCallback;

/** The client of a bound custom-tabs service. */
public final class ServiceTabsClient extends TabsClient {
    public ServiceTabsClient(CustomTabsCallback service, ComponentName componentName) {
        super(service, componentName);
    }
}
