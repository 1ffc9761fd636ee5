/*
 * Value type holding a corner radius and a border stroke width. Equality is decided per field by
 * N1.f_2.a, and toString formats each field with N1.f_2.b.
 */
package app.payment.ui2;

public final class PrimaryButtonShape {
    public final float borderStrokeWidth;
    public final float cornerRadius;

    /**
     * The arguments are taken in cornerRadius, borderStrokeWidth order, the reverse of the field
     * declaration order.
     */
    public PrimaryButtonShape(float cornerRadius, float borderStrokeWidth) {
        this.cornerRadius = cornerRadius;
        this.borderStrokeWidth = borderStrokeWidth;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimaryButtonShape)) {
            return false;
        }
        PrimaryButtonShape primaryButtonShape = (PrimaryButtonShape) other;
        return N1.f_2.a(this.cornerRadius, primaryButtonShape.cornerRadius) && N1.f_2.a(this.borderStrokeWidth, primaryButtonShape.borderStrokeWidth);
    }

    public final int hashCode() {
        // Combines the raw bit patterns of both floats, with cornerRadius weighted by 31. Overflow
        // in the multiply simply wraps.
        return (Float.floatToIntBits(this.cornerRadius) * 31) + Float.floatToIntBits(this.borderStrokeWidth);
    }

    public final String toString() {
        return app.camera.internal.A_2.h("PrimaryButtonShape(cornerRadius=", N1.f_2.b(this.cornerRadius), ", borderStrokeWidth=", N1.f_2.b(this.borderStrokeWidth), ")");
    }
}
