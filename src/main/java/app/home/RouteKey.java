/*
 * Pairs a route variant with a nullable position, both copied from a RouteKeyBuilder, and compares
 * keys by those two values.
 */
package app.home;

import java.util.Arrays;

public final class RouteKey {
   public final RouteVariant route;
   public final Integer position;

   public RouteKey(RouteKeyBuilder builder) {
      // A builder whose route is not a RouteVariant throws ClassCastException here.
      this.route = (RouteVariant) builder.route;
      this.position = builder.position;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof RouteKey)) {
         return false;
      }
      RouteKey other = (RouteKey) o;
      return W7.F_2.l(this.route, other.route) && W7.F_2.l(this.position, other.position) && W7.F_2.l(null, null) && W7.F_2.l(null, null);
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode over four slots, the last two null, so keys with equal route and position
      // hash alike.
      return Arrays.hashCode(new Object[]{this.route, this.position, null, null});
   }
}
