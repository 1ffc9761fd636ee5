// Stand-in for an encoder's field-number annotation type (no library served here holds it): used as a property key.
package app.ride.routes;

public @interface FieldTag {
    int tag();
}
