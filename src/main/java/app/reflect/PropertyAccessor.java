/*
 * Property view that reads its value from a given receiver and supports invalidation.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyAccessor extends kotlin.reflect.KProperty, Function1 {
    void invalidate();
    Object get(Object receiver);
}
