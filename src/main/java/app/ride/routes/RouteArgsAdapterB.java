/*
 * Singleton ka.d_2 adapter that holds no state. Its static initializer runs a nested x4.b_2 call
 * chain over FieldTag.class, starting from FieldTagValue(1) and then using 2, 4, 5 and 6, and
 * keeps no result. Its method a throws for every value, NullPointerException for null and
 * ClassCastException otherwise.
 */
package app.ride.routes;

public final class RouteArgsAdapterB implements ka.d_2 {
    public static final RouteArgsAdapterB INSTANCE = new RouteArgsAdapterB();

    static {
        Class<FieldTag> firstTagType = FieldTag.class;
        Class<FieldTag> secondTagType = FieldTag.class;
        Class<FieldTag> thirdTagType = FieldTag.class;
        Class<FieldTag> fourthTagType = FieldTag.class;
        x4.b_2.l(x4.b_2.e(FieldTag.class,
                x4.b_2.i(x4.b_2.e(fourthTagType,
                x4.b_2.i(x4.b_2.e(thirdTagType, x4.b_2.i(x4.b_2.e(secondTagType, x4.b_2.i(x4.b_2.e(firstTagType, new FieldTagValue(1)), 2)), 4)), 5)), 6)));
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
