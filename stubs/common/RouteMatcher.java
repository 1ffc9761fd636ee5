// Invented name of Kotlin's Intrinsics.areEqual as the decompiled route comparison uses it: hands on to it.
package common;

public final class RouteMatcher {
    private RouteMatcher() {}

    public static boolean matches(Object route, Object pattern) {
        return kotlin.jvm.internal.Intrinsics.areEqual(route, pattern);
    }
}
