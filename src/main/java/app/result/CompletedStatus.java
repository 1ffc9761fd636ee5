/*
 * Parcelable status for a completed result. Writing it to a parcel stores only the int 1, and its
 * CREATOR comes from ParcelCreator.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class CompletedStatus extends ResultStatus {
    public static final CompletedStatus INSTANCE = new CompletedStatus();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<CompletedStatus> CREATOR = new ParcelCreator(27);

    @Override
    public String toString() {
        return "Completed";
    }

    @Override
    public boolean equals(Object obj) {
        // All CompletedStatus instances compare equal regardless of identity.
        if (this == obj) return true;
        if (!(obj instanceof CompletedStatus)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps the hash consistent with equals, which treats every instance as
        // the same.
        return -263131732;
    }
}
