/*
 * Writes two strings into a Parcel, label then token, between a begin and a finish call, and reads
 * them back through CREATOR.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

/**
 * Parcelable wrapper for a label/token pair.
 */
public final class ParcelableLabelPair extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableLabelPair> CREATOR = new ParcelCreator(5);
    public String label;
    public String token;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a position that finishObject needs, so every field write must sit
        // between the two calls. Ids 2 and 3 tag label and token in the output.
        int iT = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.finishObject(parcel, iT);
    }
}
