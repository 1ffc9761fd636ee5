/*
 * Carries an int index and a string array into a Parcel: the index is written as a 4-byte int
 * under id 1 and the array under id 2, between beginHeader and finishHeader. The constructor
 * stores the given array reference as the field.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelBase;

public final class StringArrayParcel extends SafeParcelBase {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new ParcelCreator(13);
    public final int index;
    public final String[] items;

    public StringArrayParcel(String[] items, int index) {
        this.index = index;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        ParcelWriter.writeStringArray(parcel, 2, this.items);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
