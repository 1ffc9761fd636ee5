/*
 * Parcelable base type whose subclasses each report their FieldOptions through getOptions.
 */
package app.otp;

import android.os.Parcelable;

public abstract class ParcelableFieldState implements Parcelable {

    public abstract FieldOptions getOptions();
}
