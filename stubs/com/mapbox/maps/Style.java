/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's Style, under the name and with only the members the app's
 * map code calls: the loaded style's URI and the style-loaded listener.
 */
package com.mapbox.maps;

public class Style {
    private final String styleURI;

    public Style(String styleURI) {
        this.styleURI = styleURI;
    }

    public String getStyleURI() {
        return styleURI;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
