/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's ViewAnnotationAnchorConfig, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

/**
 * An anchor of a view annotation, with its offset in pixels.
 */
public class ViewAnnotationAnchorConfig {
    public final ViewAnnotationAnchor anchor;
    public final double offsetX;
    public final double offsetY;

    ViewAnnotationAnchorConfig(ViewAnnotationAnchor anchor, double offsetX, double offsetY) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public static class Builder {
        private ViewAnnotationAnchor anchor = ViewAnnotationAnchor.CENTER;
        private double offsetX;
        private double offsetY;

        public Builder anchor(ViewAnnotationAnchor anchor) { this.anchor = anchor; return this; }
        public Builder offsetX(double offsetX) { this.offsetX = offsetX; return this; }
        public Builder offsetY(double offsetY) { this.offsetY = offsetY; return this; }

        public ViewAnnotationAnchorConfig build() {
            return new ViewAnnotationAnchorConfig(anchor, offsetX, offsetY);
        }
    }
}
