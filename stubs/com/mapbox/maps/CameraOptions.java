/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's CameraOptions, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * A camera position; unset values are null and leave the map's value as it is.
 */
public class CameraOptions {
    private final Point center;
    private final Double zoom;
    private final Double pitch;
    private final Double bearing;

    CameraOptions(Point center, Double zoom, Double pitch, Double bearing) {
        this.center = center;
        this.zoom = zoom;
        this.pitch = pitch;
        this.bearing = bearing;
    }

    public Point getCenter() { return center; }
    public Double getZoom() { return zoom; }
    public Double getPitch() { return pitch; }
    public Double getBearing() { return bearing; }

    public Builder toBuilder() {
        return new Builder().center(center).zoom(zoom).pitch(pitch).bearing(bearing);
    }

    public static class Builder {
        private Point center;
        private Double zoom;
        private Double pitch;
        private Double bearing;

        public Builder center(Point center) { this.center = center; return this; }
        public Builder zoom(Double zoom) { this.zoom = zoom; return this; }
        public Builder pitch(Double pitch) { this.pitch = pitch; return this; }
        public Builder bearing(Double bearing) { this.bearing = bearing; return this; }

        public CameraOptions build() {
            return new CameraOptions(center, zoom, pitch, bearing);
        }
    }
}
