/*
 * Singleton ka.d_2 whose class loading passes d(FieldTag, RentalRepository(1)) to x4.b_2.l and
 * discards the result. Every call to its a method ends in an exception: NullPointerException for a
 * null instance, ClassCastException otherwise.
 */
package app.payment2;

public final class FlatVisitor implements ka.d_2 {
    public static final FlatVisitor INSTANCE = new FlatVisitor();

    static {
        x4.b_2.l(
                x4.b_2.d(FieldTag.class,
                        new RentalRepository(1)));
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
