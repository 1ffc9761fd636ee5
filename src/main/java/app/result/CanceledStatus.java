/*
 * Parcelable status for a canceled result. Writing it to a parcel stores only the int 1, and its
 * CREATOR comes from ParcelCreator.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class CanceledStatus extends ResultStatus {
    public static final CanceledStatus INSTANCE = new CanceledStatus();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<CanceledStatus> CREATOR = new ParcelCreator(26);

    @Override
    public String toString() {
        return "Canceled";
    }

    @Override
    public boolean equals(Object obj) {
        // All CanceledStatus instances compare equal regardless of identity.
        if (this == obj) return true;
        if (!(obj instanceof CanceledStatus)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps the hash consistent with equals, which treats every instance as
        // the same.
        return 52141336;
    }
}
