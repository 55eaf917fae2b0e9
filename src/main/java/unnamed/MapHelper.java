package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Map drawing helpers for the location history screen: the accuracy circle around a fix and the
 * kid's marker icon.
 */
public final class MapHelper {

    /** Points on the accuracy circle; the polygon closes on its first point. */
    public static final int CIRCLE_POINTS = 60;
    public static final double EARTH_RADIUS_METERS = 6371000.0;

    /**
     * The circle of radius accuracyMeters around center, as CIRCLE_POINTS + 1 points (the first
     * repeated last), on a sphere of the earth's mean radius.
     */
    public static List<LatLng> getAccuracyCirclePoints(LatLng center, float accuracyMeters) {
        double lat = Math.toRadians(center.getLatitude());
        double lon = Math.toRadians(center.getLongitude());
        double distance = accuracyMeters / EARTH_RADIUS_METERS;
        List<LatLng> points = new ArrayList<>(CIRCLE_POINTS + 1);
        for (int i = 0; i <= CIRCLE_POINTS; i++) {
            double bearing = Math.toRadians(i * 360.0 / CIRCLE_POINTS);
            double pointLat = Math.asin(Math.sin(lat) * Math.cos(distance)
                    + Math.cos(lat) * Math.sin(distance) * Math.cos(bearing));
            double pointLon = lon + Math.atan2(Math.sin(bearing) * Math.sin(distance) * Math.cos(lat),
                    Math.cos(distance) - Math.sin(lat) * Math.sin(pointLat));
            points.add(new LatLng(Math.toDegrees(pointLat), Math.toDegrees(pointLon)));
        }
        return points;
    }

    /**
     * Gives the marker the kid's icon from MarkerIcons (the selected one when selected); a kid
     * without an icon keeps the map's default marker.
     */
    public static void setKidMarkerIcon(Context context, Marker marker, String kidId, boolean selected) {
        Bitmap icon;
        synchronized (MarkerIcons.LOCK) {
            icon = (selected ? MarkerIcons.selectedIcons : MarkerIcons.icons).get(kidId);
        }
        if (icon != null) {
            marker.setIcon(IconFactory.getInstance(context).fromBitmap(icon));
        }
    }
}
