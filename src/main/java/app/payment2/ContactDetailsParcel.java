/*
 * Holds contact, address and card-summary strings and writes them into an Android Parcel as one
 * headered record. writeToParcel opens a header, writes each string under its own fixed id from 2
 * to 15 in field order, then closes the header with the position it was given; the static CREATOR
 * is a ParcelCreator built with 27.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelBase;

public final class ContactDetailsParcel extends SafeParcelBase {
    public static final Parcelable.Creator<ContactDetailsParcel> CREATOR = new ParcelCreator(27);
    public String token;
    public String name;
    public String email;
    public String phone;
    public String line1;
    public String line2;
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public String bankName;
    public String last4;
    public String expiryMonth;
    public String expiryYear;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is handed to finishHeader at the end, so every field write
        // has to sit between these two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Each field keeps a fixed id, so renumbering or reordering these ids changes what a
        // reader of the parcel gets for each id.
        ParcelWriter.writeString(parcel, 2, this.token);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.email);
        ParcelWriter.writeString(parcel, 5, this.phone);
        ParcelWriter.writeString(parcel, 6, this.line1);
        ParcelWriter.writeString(parcel, 7, this.line2);
        ParcelWriter.writeString(parcel, 8, this.city);
        ParcelWriter.writeString(parcel, 9, this.state);
        ParcelWriter.writeString(parcel, 10, this.postalCode);
        ParcelWriter.writeString(parcel, 11, this.country);
        ParcelWriter.writeString(parcel, 12, this.bankName);
        ParcelWriter.writeString(parcel, 13, this.last4);
        ParcelWriter.writeString(parcel, 14, this.expiryMonth);
        ParcelWriter.writeString(parcel, 15, this.expiryYear);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
