/*
 * Singleton ka.d_2 whose class loading passes d(FieldTag, h(d(FieldTag, RentalRepository(1)), 2))
 * to x4.b_2.l, discarding the result. Its a method throws NullPointerException for a null instance
 * and ClassCastException otherwise.
 */
package app.payment2;

public final class ShallowVisitor implements ka.d_2 {
    public static final ShallowVisitor INSTANCE = new ShallowVisitor();

    static {
        Class<FieldTag> cls = FieldTag.class;
        x4.b_2.l(
                x4.b_2.d(cls,
                        x4.b_2.h(x4.b_2.d(cls,
                                new RentalRepository(1)), 2)));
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
