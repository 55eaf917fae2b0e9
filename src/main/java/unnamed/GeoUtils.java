/*
 * Map geometry helpers: great-circle distance, a range converted to feet with per-device limits, a
 * bitmap of the orange dot drawable, and a closed ring of points around a centre. The distance and
 * circle math both treat the earth as a sphere of radius 6371 km. getRangeInFeet reads the device
 * from the app repository.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.Point;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class GeoUtils {
    /**
     * Built with longitude first, then latitude, matching the argument order of fromLngLat.
     */
    public static final Point USA_CENTER = Point.fromLngLat(-98.5569364, 39.8111444);

    public static double haversineMeters(Point p1, Point p2) {
        double lat1 = p1.latitude();
        double lat2 = p2.latitude();
        double lon1 = p1.longitude();
        double lon2 = p2.longitude();
        double deltaLat = Math.toRadians(lat2 - lat1);
        double deltaLon = Math.toRadians(lon2 - lon1);
        double halfDeltaLat = deltaLat / 2.0;
        double sinSquaredHalfLat = Math.sin(halfDeltaLat) * Math.sin(halfDeltaLat);
        double cosProduct = Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1));
        double halfDeltaLon = deltaLon / 2.0;
        double haversine = MultiHelper2.sinScaled(halfDeltaLon, Math.sin(halfDeltaLon) * cosProduct, sinSquaredHalfLat);
        // The central angle 2·asin(√h) is multiplied by 6371 km and then by 1000 for meters, then
        // rounded to a whole meter and returned as a double.
        return ((double) ((int) Math.round(6371 * (Math.asin(Math.sqrt(haversine)) * 2.0) * 1000.0)));
    }

    /**
     * Clamps the range (meters) between the device's minimum and 5000, rounds it up to the next
     * hundred for VC family devices and returns it in feet.
     */
    public static int getRangeInFeet(int meters, String id) {
        DeviceData data = GizmoApp.getRepository().findDevice(id);
        // An unknown id falls back to DeviceModel.UNKNOWN, whose family checks then pick the floor
        // and the rounding.
        DeviceModel spec = data == null ? DeviceModel.UNKNOWN : data.getDeviceSpec();
        float range = spec.belongsToRegular() ? 213.36f : 300f;
        // For example, a regular device at 100 m stays at the 213.36 floor, rounds to 213 and
        // returns 699 ft. A non-regular device at 250 m returns 984 ft from the 300 floor.
        if(((float)meters) >= range) {
            range = ((float)meters) > 5000f ? 5000f : ((float)meters);
        }
        int rounded = Math.round(range);
        if(spec.belongsToVCFamily()) {
            int roundedUp = rounded + 99;
            // Integer division rounds up to the next hundred: 1234 becomes 1300, while 1200 stays
            // 1200 because 1299 / 100 is 12.
            rounded = roundedUp / 100 * 100;
        }
        return Math.round(((float)rounded) * 3.28084f);
    }

    public static Bitmap createDotBitmap(Context context) {
        Drawable iconImg = ContextCompat.getDrawable(context, R.drawable.ic_dot_orange);
        Canvas canvas = new Canvas();
        Bitmap bmpIcon = Bitmap.createBitmap(iconImg.getIntrinsicWidth(), iconImg.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bmpIcon);
        // The bounds must match the bitmap size; without them the drawable draws into empty
        // bounds.
        iconImg.setBounds(0, 0, iconImg.getIntrinsicWidth(), iconImg.getIntrinsicHeight());
        iconImg.draw(canvas);
        return bmpIcon;
    }

    public static ArrayList circlePoints(Point center, double distance) {
        double earthRadiusMeters = 6.371E6;
        double segments = 45.0;
        int length = (int)Math.floor(segments);
        double angularDistance = distance / earthRadiusMeters;
        double centerLat = center.latitude() * Math.PI / 180.0;
        double centerLon = center.longitude() * Math.PI / 180.0;
        ArrayList list = new ArrayList();
        int i = 0;
        while(true) {
            if(i >= length) {
                break;
            }
            // Bearings step by 8 degrees, from 0 through 352, so 45 points cover the full circle.
            double bearing = ((double)i) * 8.0 * Math.PI / 180.0;
            double pointLat = Math.asin(Math.sin(centerLat) * Math.cos(angularDistance) + Math.cos(centerLat) * Math.sin(angularDistance) * Math.cos(bearing));
            double lonOffset = Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(centerLat), Math.cos(angularDistance) - Math.sin(centerLat) * Math.sin(pointLat));
            list.add(Point.fromLngLat((lonOffset + centerLon) * 180.0 / Math.PI, pointLat * 180.0 / Math.PI));
            ++i;
        }

        // Repeating the first point closes the ring, so the list holds 46 points. Distance is
        // taken in meters, since it is divided by the radius in meters.
        list.add(list.get(0));
        return list;
    }

}
