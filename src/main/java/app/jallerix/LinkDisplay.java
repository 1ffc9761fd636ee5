/*
 * Parcelable wrapper around an int display code, where 1 is spelled Automatic and 2 is spelled
 * Never by toString and writeToParcel. The code is written to a parcel as that name, and
 * ParcelCreator kind 1 maps the name back to the same code. Equality compares the raw code, while
 * the hash comes from EnumOrdinal.
 */
package app.jallerix;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.internal.EnumOrdinal;

public final class LinkDisplay implements Parcelable {
    public static final Parcelable.Creator<LinkDisplay> CREATOR = new ParcelCreator(1);
    public final int display;

    public LinkDisplay(int display) {
        this.display = display;
    }

    public final boolean isAutomatic() {
        // Maps the code through EnumOrdinal, giving true for ordinal 0 and false for ordinal 1;
        // any other ordinal throws IllegalStateError.
        int ordinal = EnumOrdinal.ordinal(this.display);
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new errors.IllegalStateError();
            }
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkDisplay)) {
            return false;
        }
        LinkDisplay linkDisplay = (LinkDisplay) obj;
        if (this.display != linkDisplay.display) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return EnumOrdinal.ordinal(this.display);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinkConfiguration(display=");
        int i = this.display;
        String variantName;
        // toString prints codes other than 1 and 2 as the text null instead of failing.
        if (i != 1) {
            if (i == 2) {
                variantName = "Never";
            } else {
                variantName = "null";
            }
        } else {
            variantName = "Automatic";
        }
        sb.append(variantName);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String variantName;
        int i = this.display;
        // writeToParcel accepts only codes 1 and 2, and any other code throws a
        // NullPointerException before anything is written.
        if (i != 1) {
            if (i == 2) {
                variantName = "Never";
            } else {
                throw null;
            }
        } else {
            variantName = "Automatic";
        }
        parcel.writeString(variantName);
    }
}
