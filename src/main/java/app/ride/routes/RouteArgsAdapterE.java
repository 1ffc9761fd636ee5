/*
 * Singleton ka.d_2 adapter that holds no state. Its static initializer runs a short x4.b_2 chain
 * over FieldTag.class with FieldTagValue(1) and 2, and its method a throws for every value.
 */
package app.ride.routes;

public final class RouteArgsAdapterE implements ka.d_2 {
    public static final RouteArgsAdapterE INSTANCE = new RouteArgsAdapterE();

    static {
        Class<FieldTag> firstTagType = FieldTag.class;
        x4.b_2.l(x4.b_2.e(FieldTag.class, x4.b_2.i(x4.b_2.e(firstTagType, new FieldTagValue(1)), 2)));
    }

    // Always throws: no value can be encoded.
    @Override
    public final void a(Object value, Object encoderContext) {
        if (value == null) {
            ka.e_2 context = (ka.e_2) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
