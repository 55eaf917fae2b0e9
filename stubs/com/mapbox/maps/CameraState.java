/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's CameraState, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * The map's current camera.
 */
public class CameraState {
    private final Point center;
    private final double zoom;
    private final double pitch;
    private final double bearing;

    public CameraState(Point center, double zoom, double pitch, double bearing) {
        this.center = center;
        this.zoom = zoom;
        this.pitch = pitch;
        this.bearing = bearing;
    }

    public Point getCenter() { return center; }
    public double getZoom() { return zoom; }
    public double getPitch() { return pitch; }
    public double getBearing() { return bearing; }
}
