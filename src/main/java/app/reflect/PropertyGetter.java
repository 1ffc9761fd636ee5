/*
 * Property view that reads its value with no receiver, as a function.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter extends kotlin.reflect.KProperty, Function0 {
    Object get();
}
