package app.ride.routes;

import android.graphics.Path;

/** SVG path data to a Path (androidx.core's PathParser). */
public final class PathParser {
    private PathParser() {}

    public static Path createPath(String pathData) {
        return androidx.core.graphics.PathParser.createPathFromPathData(pathData);
    }
}
