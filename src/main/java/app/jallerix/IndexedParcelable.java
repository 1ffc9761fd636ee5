/*
 * Parcelable base that holds an int kind fixed at construction.
 */
package app.jallerix;

import android.os.Parcelable;

public abstract class IndexedParcelable implements Parcelable {
    public IndexedParcelable(int index) {
        this.kind = index;
    }

    public final int kind;
}
