package app.home;

/**
 * Singleton encoder. Loading the class registers a three-level descriptor chain with indices 2 and
 * 3.
 */
public final class RouteArgsRegistryPair implements ka.d_2 {
   public static final RouteArgsRegistryPair INSTANCE = new RouteArgsRegistryPair();

   static {
      // Descriptor chain nested three levels deep.
      x4.b_2.l(x4.b_2.f(EncodedEntity.class,
            x4.b_2.j(x4.b_2.f(EncodedEntity.class,
            x4.b_2.j(x4.b_2.f(EncodedEntity.class, new ReflectionFieldRef(1)), 2)), 3)));
   }

   @Override
   public final void a(Object value, Object context) {
      // No value of this type is ever encoded; every call fails.
      if (value == null) {
         ka.e_2 encoderContext = (ka.e_2) context;
         // Throwing null raises a NullPointerException.
         throw null;
      }
      throw new ClassCastException();
   }
}
