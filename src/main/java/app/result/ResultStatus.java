/*
 * Common parcelable base type shared by the canceled and completed result statuses.
 */
package app.result;

import android.os.Parcelable;

public abstract class ResultStatus implements Parcelable {}
