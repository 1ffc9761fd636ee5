/*
 * Singleton ka.d_2 whose a method always throws: NullPointerException when instance is null,
 * ClassCastException for anything else.
 */
package app.payment2;

public final class NestedVisitorB implements ka.d_2 {
    public static final NestedVisitorB INSTANCE = new NestedVisitorB();

    static {
        // The chain starts with d(FieldTag, RentalRepository(1)) and is then wrapped by h with 2
        // and 3, each followed by d(FieldTag, …). Only the side effects of loading remain.
        Class<FieldTag> cls = FieldTag.class;
        x4.b_2.l(
                x4.b_2.d(cls,
                        x4.b_2.h(x4.b_2.d(cls,
                                x4.b_2.h(x4.b_2.d(cls,
                                        new RentalRepository(1)), 2)), 3)));
    }

    @Override
    public final void a(Object instance, Object context) {
        if (instance == null) {
            ka.e_2 encoderContext = (ka.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
