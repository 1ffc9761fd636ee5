// Invented name of Play services' AbstractSafeParcelable: this IS that class (a subclass adding nothing; the project's own parcelables only).
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelBase extends AbstractSafeParcelable {
}
