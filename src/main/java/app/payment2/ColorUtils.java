/*
 * Static helpers that derive packed width constraints from a float, format strings without
 * throwing, and parse color text into a packed color.
 */
package app.payment2;

import android.graphics.Color;

import java.util.Arrays;

import app.camera.internal.CameraCompatWrapper;
import crash.CrashReporter;
import graphics.ColorConversions;
import layout.ConstraintsBits;
import logging.ErrorReporter;
import numbers.FloatConversions;
import ranges.Ranges;
import text.StringUtils2;
import units.ConstraintsFactory;

public abstract class ColorUtils {
    public static final long adjustPackedColor(long j, boolean z, int i, float f) {
        int i2;
        // The source max width becomes the upper limit only when width is bounded and either z is
        // set or i is 2, 4 or 5. Otherwise the limit is Integer.MAX_VALUE.
        if (!z && i != 2 && i != 4 && i != 5 || !ConstraintsBits.hasBoundedWidth(j)) {
            i2 = Integer.MAX_VALUE;
        } else {
            i2 = ConstraintsBits.maxWidth(j);
        }
        // Example: minWidth 10, limit 100 and f 150 give width 100. If minWidth equals the limit,
        // the width is that limit.
        return ConstraintsFactory.create(0, ConstraintsBits.minWidth(j) != i2 ? Ranges.coerceIn(FloatConversions.toInt(f), ConstraintsBits.minWidth(j), i2) : i2, 0, ConstraintsBits.maxHeight(j));
    }

    public static final String formatSafely(String str, Object... objArr) {
        try {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            return String.format(str, Arrays.copyOf(copyOf, copyOf.length));
        } catch (Exception e) {
            // On any formatting failure the error is reported and the unformatted template is
            // returned, so callers still get text.
            ErrorReporter.INSTANCE.tag("formatSafely");
            CameraCompatWrapper.broadcastAll();
            CrashReporter.getInstance().log("formatSafely | ".concat(str));
            CameraCompatWrapper.closeAll();
            CrashReporter.getInstance().recordException(e);
            return str;
        }
    }

    public static final long parseColorOrDefault(long j, String str) {
        // A missing "#" is prepended, so "FF0000" parses as "#FF0000". Null returns j, and
        // Color.parseColor throws on text it cannot parse.
        return str != null ? ColorConversions.fromArgb(Color.parseColor(!StringUtils2.contains(str, "#", false) ? "#".concat(str) : str)) : j;
    }
}
