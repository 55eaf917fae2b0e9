package unnamed;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;

/**
 * Actions of a map marker's info window: navigate to its point, or look up the point's address.
 */
public interface MapClickListener {
    void onNavigate(@NonNull Point point);

    void onLookupAddress(@NonNull Point point);
}
