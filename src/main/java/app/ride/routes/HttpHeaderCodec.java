/*
 * Writes and reads a line-based record made of a response's code, two millisecond values and its
 * headers, and also adds a leading zero to some phone numbers. writeResponseHeaders writes the
 * numbers, a total value count and one "name:value" line per value. readResponseHeaders reads them
 * back in that order and groups the values by lower-cased name.
 */
package app.ride.routes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class HttpHeaderCodec {

    public static final int ZERO = 0;

    /**
     * Returns str unchanged when both grouped conditions hold, and "0" + str otherwise. For
     * example, "0123" comes back as is, and "5123" becomes "05123" when oi.o_2.G is false for it.
     */
    public static final String normalizePhoneNumber(String str) {
        String str2 = "0".concat(str);
        if ((oi.o_2.G(str) || str.charAt(0) == '0' || str.charAt(0) == '1')
                && (str.length() <= 1 || str.charAt(0) != '1' || M6.b_2.d(str.charAt(1)) <= 2)) {
            str2 = null;
        }
        if (str2 == null) {
            return str;
        }
        return str2;
    }

    public static L5.u_2 readResponseHeaders(Li.F_2 source) {
        // Each number comes from one source.G(Long.MAX_VALUE) call, in the fixed order code,
        // request time, response time and header-line count, followed by that many header lines.
        int code = Integer.parseInt(source.G(Long.MAX_VALUE));
        long requestMillis = Long.parseLong(source.G(Long.MAX_VALUE));
        long responseMillis = Long.parseLong(source.G(Long.MAX_VALUE));
        LinkedHashMap headers = new LinkedHashMap<>();
        int headerCount = Integer.parseInt(source.G(Long.MAX_VALUE));
        for (int index = 0; index < headerCount; index++) {
            String line = source.G(Long.MAX_VALUE);
            int colon = oi.o_2.D(':', 0, 6, line);
            if (colon == -1) {
                String message = "Unexpected header: ".concat(line);
                throw new IllegalArgumentException(message.toString());
            }
            String name = oi.o_2.e0(line.substring(0, colon)).toString();
            colon++;
            String value = line.substring(colon);
            // Names are lower-cased with Locale.ROOT, so the device locale never changes the keys.
            // Repeated names append to one list in first-seen order: "Set-Cookie:a" then
            // "set-cookie:b" give set-cookie -> [a, b].
            String key = name.toLowerCase(Locale.ROOT);
            Object values = headers.get(key);
            if (values == null) {
                values = new ArrayList<>();
                headers.put(key, values);
            }
            ((Collection) (List) values).add(value);
        }
        return new L5.u_2(code, requestMillis, responseMillis, new L5.s_2(Qh.D_2.q(headers)), null, null);
    }

    public static void writeResponseHeaders(L5.u_2 response, Li.E_2 sink) {
        sink.B0(response.a);
        sink.v(10);
        sink.B0(response.b);
        sink.v(10);
        sink.B0(response.c);
        sink.v(10);
        Set entries = response.d.a.entrySet();
        // The count written is the number of values, not names, because the reader loops once per
        // header line.
        int valueCount = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            valueCount += ((List) entry.getValue()).size();
        }
        sink.B0(valueCount);
        sink.v(10);
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            for (String value : (List<String>) entry.getValue()) {
                sink.V((String) entry.getKey());
                sink.V(":");
                sink.V(value);
                sink.v(10);
            }
        }
    }
}
