// Stand-in for the custom-tabs callback's binder interface (the browser library's AIDL ICustomTabsCallback): its descriptor only.
package tabsipc;

import android.os.IInterface;

public interface CustomTabsService extends IInterface {
    String descriptor = "android.support.customtabs.ICustomTabsCallback";
}
