// Stand-in for the custom-tabs service's binder interface (the browser library's AIDL ICustomTabsService, whose stub classes no served version exposes): its descriptor only.
package tabsipc;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    String descriptor = "android.support.customtabs.ICustomTabsService";
}
