package app.home;

/**
 * Singleton encoder. Loading the class registers a descriptor chain five levels deep; each level
 * wraps the previous one with index 2 up to 5.
 */
public final class RouteArgsRegistryMid implements ka.d_2 {
   public static final RouteArgsRegistryMid INSTANCE = new RouteArgsRegistryMid();

   static {
      // Descriptor chain nested five levels deep.
      x4.b_2.l(x4.b_2.f(EncodedEntity.class,
            x4.b_2.j(x4.b_2.f(EncodedEntity.class,
            x4.b_2.j(x4.b_2.f(EncodedEntity.class,
            x4.b_2.j(x4.b_2.f(EncodedEntity.class,
            x4.b_2.j(x4.b_2.f(EncodedEntity.class, new ReflectionFieldRef(1)), 2)), 3)), 4)), 5)));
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
