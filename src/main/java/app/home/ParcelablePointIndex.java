package app.home;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import app.payment2.SafeParcelWriter;
import safeparcel.ParcelableBase;

public final class ParcelablePointIndex extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePointIndex> CREATOR = new ConnectionState(7);
    public final int index;
    public final PointF point;

    public ParcelablePointIndex(int i, PointF pointF) {
        this.index = i;
        this.point = pointF;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 (an int with a 4-byte size) and 2 (the point) define the layout a reader has
        // to expect.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        SafeParcelWriter.writeParcelable(parcel, 2, this.point, i);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
