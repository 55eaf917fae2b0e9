/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's ViewAnnotationOptions, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

import java.util.List;

/**
 * Where a view annotation stands: its geometry and its anchors.
 */
public class ViewAnnotationOptions {
    public final Geometry geometry;
    public final List<ViewAnnotationAnchorConfig> variableAnchors;

    ViewAnnotationOptions(Geometry geometry, List<ViewAnnotationAnchorConfig> variableAnchors) {
        this.geometry = geometry;
        this.variableAnchors = variableAnchors;
    }

    public static class Builder {
        private Geometry geometry;
        private List<ViewAnnotationAnchorConfig> variableAnchors;

        public Builder geometry(Geometry geometry) { this.geometry = geometry; return this; }
        public Builder variableAnchors(List<ViewAnnotationAnchorConfig> anchors) { this.variableAnchors = anchors; return this; }

        public ViewAnnotationOptions build() {
            return new ViewAnnotationOptions(geometry, variableAnchors);
        }
    }
}
