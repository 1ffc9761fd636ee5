// Stand-in for an R8-merged Parcelable.Creator (no library holds it): the kinds the app's files use.
// It names the app's classes by string, so that stubs/ compiles in trees where those files stay out.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    private Class<?> type() {
        String name;
        switch (kind) {
            case 26:
                name = "app.result.CanceledStatus";
                break;
            case 27:
                name = "app.result.CompletedStatus";
                break;
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the one int that the stateless status wrote and gives back its shared INSTANCE. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        try {
            return type().getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) Array.newInstance(type(), size);
    }
}
