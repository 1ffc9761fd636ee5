// Obfuscated AIDL parcel helper (R8-merged, no library exposes it): reads a typed object written with its presence flag.
package app.ride.routes;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenActions {
    private ScreenActions() {
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
