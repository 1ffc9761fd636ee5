/*
 * Immutable pair of corner radius and border stroke width in dp that can be compared, hashed and
 * written to a Parcel; ParcelCreator kind 6 rebuilds it. DEFAULT is filled from the theme's shape
 * defaults when the class loads.
 */
package app.jallerix;

import android.os.Parcel;
import android.os.Parcelable;

import theme.ThemeDefaults;
import theme.ThemeShapes;

public final class ShapeValues implements Parcelable {
    public static final ShapeValues DEFAULT;
    public static final Parcelable.Creator<ShapeValues> CREATOR;
    public final float borderStrokeWidthDp;
    public final float cornerRadiusDp;

    public ShapeValues(float cornerRadiusDp, float borderStrokeWidthDp) {
        this.cornerRadiusDp = cornerRadiusDp;
        this.borderStrokeWidthDp = borderStrokeWidthDp;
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
        if (!(obj instanceof ShapeValues)) {
            return false;
        }
        ShapeValues shapeValues = (ShapeValues) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits hash.
        if (Float.compare(this.cornerRadiusDp, shapeValues.cornerRadiusDp) != 0) {
            return false;
        }
        return Float.compare(this.borderStrokeWidthDp, shapeValues.borderStrokeWidthDp) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplying the radius bits by 31 before adding the width keeps equal radii with
        // different widths apart, and swapped values usually hash differently.
        return Float.floatToIntBits(this.borderStrokeWidthDp) + (Float.floatToIntBits(this.cornerRadiusDp) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(cornerRadiusDp=" + this.cornerRadiusDp + ", borderStrokeWidthDp=" + this.borderStrokeWidthDp + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Radius is written before width, the order in which ParcelCreator passes the two reads
        // into the constructor.
        out.writeFloat(this.cornerRadiusDp);
        out.writeFloat(this.borderStrokeWidthDp);
    }

    static {
        // Reads ThemeDefaults.shapes once at class initialization, so DEFAULT holds the values
        // present at that moment.
        ThemeShapes shapes = ThemeDefaults.shapes;
        DEFAULT = new ShapeValues(shapes.cornerRadius, shapes.borderStrokeWidth);
        CREATOR = new ParcelCreator(6);
    }
}
