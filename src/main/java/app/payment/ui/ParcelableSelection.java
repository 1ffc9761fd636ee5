/*
 * Marker type for selections that can travel inside a Parcel.
 */
package app.payment.ui;

import android.os.Parcelable;

public interface ParcelableSelection extends Parcelable {
}
