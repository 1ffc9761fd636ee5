/*
 * Immutable holder of a map's camera, markers, polylines, polygons and tiles, each cast from the
 * matching MapConfigBuilder field. A field of another type makes construction throw
 * ClassCastException, while null fields pass through.
 */
package app.payment2;

import builders.MapConfigBuilder;

public final class MapConfig {
    public final CameraConfig camera;
    public final MarkerSet markers;
    public final PolyShape polygons;
    public final PolyShape polylines;
    public final SearchCriteria tiles;

    public MapConfig(MapConfigBuilder mapConfigBuilder) {
        this.camera = (CameraConfig) mapConfigBuilder.camera;
        this.markers = (MarkerSet) mapConfigBuilder.markers;
        this.polylines = (PolyShape) mapConfigBuilder.polylines;
        this.polygons = (PolyShape) mapConfigBuilder.polygons;
        this.tiles = (SearchCriteria) mapConfigBuilder.tiles;
    }
}
