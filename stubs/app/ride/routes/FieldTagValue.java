// Stand-in for an encoder's field-number annotation value (no library served here holds it): the field's number.
package app.ride.routes;

public final class FieldTagValue {
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }
}
