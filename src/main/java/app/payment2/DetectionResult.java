/*
 * Immutable result holder that writes itself as a safe parcel. The constructor stores fifteen
 * values as given, and writeToParcel emits each one under a fixed field id from 1 to 15, between
 * beginning and finishing the object header. CREATOR, built as ParcelableCreator(15), is the
 * reading side, so the ids and types here must stay in step with it.
 */
package app.payment2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DetectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectionResult> CREATOR = new ParcelableCreator(15);
    public final Point[] corners;
    public final int flags;
    public final FooterInfo footer;
    public final HeaderInfo header;
    public final ExtrasInfo extras;
    public final BannerInfo banner;
    public final TimingInfo timing;
    public final LocationInfo location;
    public final DetailsInfo details;
    public final SummaryInfo summary;
    public final ContactInfo contact;
    public final byte[] payload;
    public final String token;
    public final String message;
    public final int status;

    /**
     * The payload and corners arrays are stored as references, not copies, so later changes made
     * by the caller show through.
     */
    public DetectionResult(int status, String message, String token,
              byte[] payload, Point[] corners, int flags, FooterInfo footer, HeaderInfo header,
              BannerInfo banner, ExtrasInfo extras, TimingInfo timing,
              LocationInfo location, DetailsInfo details,
              ContactInfo contact, SummaryInfo summary) {
        this.status = status;
        this.message = message;
        this.token = token;
        this.payload = payload;
        this.corners = corners;
        this.flags = flags;
        this.footer = footer;
        this.header = header;
        this.banner = banner;
        this.extras = extras;
        this.timing = timing;
        this.location = location;
        this.details = details;
        this.contact = contact;
        this.summary = summary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is what finishObjectHeader needs to close the object, so
        // every field write must sit between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields are written with an explicit 4-byte header
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.status);
        ParcelWriter.writeString(parcel, 2, this.message);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.writeByteArray(parcel, 4, this.payload);
        // The flags value i is passed on to the typed array and to each nested parcelable, so they
        // write with the same flags.
        ParcelWriter.writeTypedArray(parcel, 5, this.corners, i);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        // Ids 7 to 15 follow the constructor's parameter order. Banner takes 9 before extras at
        // 10, and contact takes 14 before summary at 15, which differs from the order the fields
        // are declared in.
        ParcelWriter.writeParcelable(parcel, 7, this.footer, i);
        ParcelWriter.writeParcelable(parcel, 8, this.header, i);
        ParcelWriter.writeParcelable(parcel, 9, this.banner, i);
        ParcelWriter.writeParcelable(parcel, 10, this.extras, i);
        ParcelWriter.writeParcelable(parcel, 11, this.timing, i);
        ParcelWriter.writeParcelable(parcel, 12, this.location, i);
        ParcelWriter.writeParcelable(parcel, 13, this.details, i);
        ParcelWriter.writeParcelable(parcel, 14, this.contact, i);
        ParcelWriter.writeParcelable(parcel, 15, this.summary, i);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
