/*
 * A parcelable pair of an int count and a boolean flag. equals and hashCode both use exactly these
 * two fields, so equal instances hash alike. writeToParcel stores each field as a 4-byte int under
 * ids 2 and 3.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import common.Equality;
import safeparcel.SafeParcelBase;

public final class CountedFlagParcel extends SafeParcelBase {
    public static final Parcelable.Creator<CountedFlagParcel> CREATOR = new ParcelCreator(7);
    public int count;
    public boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CountedFlagParcel)) {
            return false;
        }
        CountedFlagParcel countedFlagParcel = (CountedFlagParcel) obj;
        return this.count == countedFlagParcel.count && Equality.equal(this.enabled, countedFlagParcel.enabled);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        int count = this.count;
        // The header declares id 2 with a 4-byte payload, which the writeInt right after it fills.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(count);
        boolean enabled = this.enabled;
        ParcelWriter.writeHeader(parcel, 3, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
