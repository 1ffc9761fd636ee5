package app.home;

/**
 * Single-level variant: loading the class registers just one descriptor.
 */
public final class RouteArgsRegistryShallow implements ka.d_2 {
   public static final RouteArgsRegistryShallow INSTANCE = new RouteArgsRegistryShallow();

   static {
      x4.b_2.l(x4.b_2.f(EncodedEntity.class, new ReflectionFieldRef(1)));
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
