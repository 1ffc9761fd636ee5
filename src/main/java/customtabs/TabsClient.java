package customtabs;

import android.content.ComponentName;

import tabsipc.CustomTabsCallback;

/**
 * A connection to a browser's custom-tabs service, as CustomTabsServiceConnection hands it over:
 * the service's binder interface and the component it was bound at.
 */
public abstract class TabsClient {
    public final CustomTabsCallback service;
    public final ComponentName componentName;

    protected TabsClient(CustomTabsCallback service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
