/*
 * Lets the user resize a location alert's circle by dragging two guidelines used as handles, which
 * move apart symmetrically. While the finger moves, both handles shift and a preview distance in
 * feet is computed from the end handle's position. On release, that position becomes a new radius,
 * clamped between the fragment's default and maximum radii, and the radius is written to the
 * alert. The handles then snap back to 25% and 75%, and the map camera is fitted to the new
 * circle. All state lives in the owning fragment.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.geojson.Point;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapboxMap;

import java.util.List;

public final class GuideDragListener implements View.OnTouchListener {
    public final LocationAlertFragment owner;

    public GuideDragListener(LocationAlertFragment locationAlertFragment) {
        this.owner = locationAlertFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Used as zero bearing and zero pitch for the camera fit below.
        Double cameraAngle = 0.0;
        view.performClick();
        LocationAlertFragment locationAlertFragment = this.owner;
        // Any touch on an existing alert enables saving, even one that leaves the radius
        // unchanged.
        if (locationAlertFragment.editingExisting) {
            locationAlertFragment.binding.saveButton.setEnabled(true);
        }
        int action = motionEvent.getAction();
        // Down and cancel are consumed with no change, so cancel commits nothing.
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                // The x position relative to the view becomes a fraction of the screen width; the
                // multiply and divide by 100 cancel out. Example: x 54 on a 1080-pixel screen
                // gives 0.05.
                float delta = (motionEvent.getX() * 100.0f) / locationAlertFragment.screenWidth / 100.0f;
                float endPercent = locationAlertFragment.endHandleParams.guidePercent;
                double radius = locationAlertFragment.radius;
                double limit = locationAlertFragment.defaultRadius;
                // Each 25 percentage points the end handle sits past 75% adds one full radius.
                // Example: end at 0.80 with radius 100 gives growth 20 and a preview of 120. The
                // handle position used is the one from before this move.
                double growth = (((endPercent - 0.75f) * 100.0f) / 25.0f) * radius;
                double newRadius = growth + radius;
                // A move is ignored once it would bring the end handle to 0.55 or below. Since the
                // start handle mirrors the end handle, it then stays below 0.45.
                if (endPercent + delta > 0.55d) {
                    ConstraintLayout.LayoutParams startParams = locationAlertFragment.startHandleParams;
                    startParams.guidePercent -= delta;
                    locationAlertFragment.binding.guideline1.setLayoutParams(startParams);
                    ConstraintLayout.LayoutParams endParams = locationAlertFragment.endHandleParams;
                    endParams.guidePercent += delta;
                    locationAlertFragment.binding.guideline2.setLayoutParams(endParams);
                    // The preview is clamped between the default radius and maxRadius, then
                    // truncated to an int.
                    if (!(newRadius < limit)) {
                        limit = locationAlertFragment.maxRadius;
                        if (newRadius > limit) {
                            newRadius = limit;
                        }
                    } else {
                        newRadius = limit;
                    }
                    int clampedRadius = (int) newRadius;
                    // At or below 700 feet, the label shows the fixed floor of 700.
                    if (GeoUtils.getRangeInFeet(clampedRadius, locationAlertFragment.device.getDevice().getId()) > 700) {
                        locationAlertFragment.binding.distanceLabel.setText(GeoUtils.getRangeInFeet(clampedRadius, locationAlertFragment.device.getDevice().getId()) + " .ft");
                    } else {
                        locationAlertFragment.binding.distanceLabel.setText("700 .ft");
                    }
                }
            }
            return true;
        }
        // Release applies the same formula to the final handle position, this time updating the
        // stored radius rather than a preview.
        double growth = (((locationAlertFragment.endHandleParams.guidePercent - 0.75f) * 100.0f) / 25.0f) * locationAlertFragment.radius;
        double newRadius = locationAlertFragment.radius + growth;
        locationAlertFragment.radius = newRadius;
        double minRadius = locationAlertFragment.defaultRadius;
        if (newRadius < minRadius) {
            locationAlertFragment.radius = minRadius;
        } else {
            double maxRadius = locationAlertFragment.maxRadius;
            if (newRadius > maxRadius) {
                locationAlertFragment.radius = maxRadius;
            }
        }
        locationAlertFragment.alert.setRadius((int) locationAlertFragment.radius);
        ConstraintLayout.LayoutParams startParams = locationAlertFragment.startHandleParams;
        // The handles go back to 25% and 75% so the next drag starts from zero growth.
        startParams.guidePercent = 0.25f;
        locationAlertFragment.binding.guideline1.setLayoutParams(startParams);
        ConstraintLayout.LayoutParams endParams = locationAlertFragment.endHandleParams;
        endParams.guidePercent = 0.75f;
        locationAlertFragment.binding.guideline2.setLayoutParams(endParams);
        MapboxMap mapboxMap = locationAlertFragment.mapboxMap;
        List<Point> circlePoints = GeoUtils.circlePoints(Point.fromLngLat(locationAlertFragment.alert.getLongitude(), locationAlertFragment.alert.getLatitude()), locationAlertFragment.radius);
        double padding = locationAlertFragment.mapPadding;
        // The same padding is used on all four sides.
        mapboxMap.setCamera(mapboxMap.cameraForCoordinates(circlePoints, new EdgeInsets(padding, padding, padding, padding), cameraAngle, cameraAngle));
        return true;
    }
}
