package device;

import android.content.Context;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }
}
