/*
 * Argument checks that throw descriptive exceptions. They cover builder fields that must be set,
 * non-null results from component and provider methods, element indexes and position ranges, and
 * they build messages with RouteFormatter.lenientFormat.
 */
package app.payment2;

import strings.StringConcat;

public abstract class Preconditions {
    public static final int ZERO = 0;

    public static void checkBuilderRequirement(Class c, Object o) {
        if (o == null) {
            // The message uses the canonical class name, for example "java.lang.String must be
            // set".
            throw new IllegalStateException(c.getCanonicalName() + " must be set");
        }
    }

    public static void checkNotNullFromComponent(Object o) {
        if (o == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkNotNullFromProvides(Object o) {
        if (o == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Valid when 0 <= index < size. A negative index is reported first, regardless of size. Index
     * 5 with size 3 gives "index (5) must be less than size (3)", and a non-negative index with a
     * negative size throws IllegalArgumentException.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = StringConcat.withInt(size, "negative size: ");
                throw new IllegalArgumentException(sizeMessage);
            }
            message = RouteFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = RouteFormatter.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size. The message names a bad start first, then a bad
        // end, and only then the order. For example, start 4, end 2 and size 10 report that end
        // (2) must not be less than start (4).
        if (start < 0 || end < start || end > size) {
            String message = start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? RouteFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex("end index", end, size) : badPositionIndex("start index", start, size);
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A negative index takes precedence over the size. A non-negative index with a negative size
     * throws IllegalArgumentException instead of returning a message.
     */
    public static String badPositionIndex(String str, int i, int i2) {
        if (i < 0) {
            return RouteFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return RouteFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            throw new IllegalArgumentException(StringConcat.withInt(i2, "negative size: "));
        }
    }
}
