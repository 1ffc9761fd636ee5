// Stand-in for an R8-merged Parcelable.Creator of safe parcelables (no library holds it): the kinds the app's files use, read with Play services' SafeParcelReader.
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Reads the fields that the parcelable's writeToParcel wrote, by id; unknown ids are skipped. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strings = new String[16];
        String[] stringArray = null;
        int[] ints = new int[4];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 13 && id == 2) {
                stringArray = SafeParcelReader.createStringArray(parcel, header);
            } else if ((kind == 7 || kind == 13) && id < ints.length) {
                ints[id] = SafeParcelReader.readInt(parcel, header);
            } else if ((kind == 5 || kind == 27) && id < strings.length) {
                strings[id] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 5: {
                ParcelableLabelPair pair = new ParcelableLabelPair();
                pair.label = strings[2];
                pair.token = strings[3];
                return pair;
            }
            case 7: {
                CountedFlagParcel flag = new CountedFlagParcel();
                flag.count = ints[2];
                flag.enabled = ints[3] != 0;
                return flag;
            }
            case 13:
                return new StringArrayParcel(stringArray, ints[1]);
            case 27: {
                ContactDetailsParcel details = new ContactDetailsParcel();
                details.token = strings[2];
                details.name = strings[3];
                details.email = strings[4];
                details.phone = strings[5];
                details.line1 = strings[6];
                details.line2 = strings[7];
                details.city = strings[8];
                details.state = strings[9];
                details.postalCode = strings[10];
                details.country = strings[11];
                details.bankName = strings[12];
                details.last4 = strings[13];
                details.expiryMonth = strings[14];
                details.expiryYear = strings[15];
                return details;
            }
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new ParcelableLabelPair[size];
            case 7:
                return new CountedFlagParcel[size];
            case 13:
                return new StringArrayParcel[size];
            case 27:
                return new ContactDetailsParcel[size];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }
}
