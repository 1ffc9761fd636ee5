/*
 * Parcelable base whose subclasses report the FutureUsage they carry.
 */
package app.jallerix;

import android.os.Parcelable;

public abstract class FutureUsageParcelable implements Parcelable {
    public abstract FutureUsage futureUsage();
}
