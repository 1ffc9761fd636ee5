/*
 * Supplies small list helpers that drop nulls, join elements into one string, and throw
 * UnsupportedOperationException.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class CollectionUtilsKt {

    public static final ArrayList filterNotNull(ArrayList list) {
        // Sized to the input so no regrowth is needed; order is kept, so [a, null, b] gives [a,
        // b], and an all-null or empty list gives an empty list.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /* Bits of mask reset the separator (1) and the transform (32) to their defaults. */
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        // A set bit overrides whatever separator was passed, so mask 1 with separator "; " still
        // joins with ", ".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = list.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            count++;
            // The separator goes before every element but the first, so ["a", "b"] with ", "
            // becomes "a, b", and an empty list yields "".
            if (count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(obj));
            } else if (obj == null ? true : obj instanceof CharSequence) {
                builder.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                builder.append(((Character) obj).charValue());
            } else {
                builder.append((CharSequence) String.valueOf(obj));
            }
        }
        builder.append("");
        return builder.toString();
    }

    public static final void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
