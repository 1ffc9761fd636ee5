/*
 * Recreates one of four parcelable types, chosen by kind, from a Parcel or as a typed array.
 * Fields are read in a fixed order that must match the order in which each type writes itself.
 * Kinds other than 0, 1 and 2 produce the single-string type.
 */
package app.payment.ui;

import model.ParcelableInfo;

import android.os.Parcel;
import android.os.Parcelable;

import text.PaymentSheetConfig;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Booleans arrive as ints where 0 means false. A leading int of 0 before the item
                // means null; otherwise the item's own creator reads it inline.
                return new FormState(parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, (PaymentItem) (parcel.readInt() == 0 ? null : PaymentItem.CREATOR.createFromParcel(parcel)), (PaymentSheetConfig) parcel.readParcelable(FormState.class.getClassLoader()));
            case 1:
                // Reads the selection, four strings in sequence, the config, then two int
                // booleans.
                return new PaymentItem((ParcelableSelection) parcel.readParcelable(PaymentItem.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (PaymentSheetConfig) parcel.readParcelable(PaymentItem.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0);
            case 2:
                return new ParcelableWrapper((ParcelableInfo) parcel.readParcelable(ParcelableWrapper.class.getClassLoader()));
            default:
                // Reads a single string, which may be null.
                return new ParcelableText(parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new FormState[i];
            case 1:
                return new PaymentItem[i];
            case 2:
                return new ParcelableWrapper[i];
            default:
                return new ParcelableText[i];
        }
    }
}
