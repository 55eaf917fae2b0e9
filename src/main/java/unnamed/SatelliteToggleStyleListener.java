/*
 * Runs when a GMapFragment's map style finishes loading. It brings the satellite thumbnail icon,
 * the timeline theme and the map style in line with the stored "mapType" preference. A missing
 * preference counts as "normal". The style is loaded only when the current URI differs from the
 * one the preference calls for, so a style that already matches is left in place.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.mapbox.maps.Style;
import com.cybemex.gizmopal.R;

public final class SatelliteToggleStyleListener implements Style.OnStyleLoaded {
    public final GMapFragment mapScreen;

    public SatelliteToggleStyleListener(GMapFragment mapScreen) {
        this.mapScreen = mapScreen;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // Both the map and its current style are read below, so the listener stops if either is
        // missing.
        if (mapScreen.mapboxMap == null || mapScreen.mapboxMap.getStyle() == null) return;

        String pref = SettingsPrefs.getSettings()
                .getString("mapType", "normal");

        if (pref.equals("satellite")) {
            mapScreen.mapViews.thumbnail.setImageDrawable(
                    ContextCompat.getDrawable(
                            mapScreen.mapViews.thumbnail.getContext(),
                            R.drawable.ic_satellite_off
                    )
            );

            // Satellite map style
            mapScreen.applyTimelineTheme(true);
            // For a "satellite" preference the thumbnail shows ic_satellite_off. This matches the
            // icon the click dispatcher sets when it stores "satellite".
            if (!mapScreen.mapboxMap.getStyle().getStyleURI().equals("mapbox://styles/mapquest/cm8oypoiu008j01sdgdolfwcd")) {
                mapScreen.mapboxMap.loadStyle("mapbox://styles/mapquest/cm8oypoiu008j01sdgdolfwcd");
            }

        } else {
            mapScreen.mapViews.thumbnail.setImageDrawable(
                    ContextCompat.getDrawable(
                            mapScreen.mapViews.thumbnail.getContext(),
                            R.drawable.ic_satellite_on
                    )
            );

            // Normal map style
            mapScreen.applyTimelineTheme(false);
            if (!mapScreen.mapboxMap.getStyle().getStyleURI().equals("mapbox://styles/mapquest/cm8oxyujd001h01s92gbf0m8s")) {
                mapScreen.mapboxMap.loadStyle("mapbox://styles/mapquest/cm8oxyujd001h01s92gbf0m8s");
            }
        }
    }
}
