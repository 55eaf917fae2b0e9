package unnamed;

import com.mapbox.geojson.Point;
import com.norveno.shared.helpers.Date_Time.DateTime;

/**
 * Fills a history info window whose point is no saved place: looks up the point's address in the
 * background, then shows it with the time found in the snippet's token at timeIndex.
 */
public final class PlaceNameLoader implements Runnable {
    public final MarkerAnnotation marker;
    public final MapHistoryInfoWindowBinding binding;
    public final String[] tokens;
    public final int timeIndex;

    public PlaceNameLoader(MarkerAnnotation marker, MapHistoryInfoWindowBinding binding, String[] tokens, int timeIndex) {
        this.marker = marker;
        this.binding = binding;
        this.tokens = tokens;
        this.timeIndex = timeIndex;
    }

    @Override
    public void run() {
        Point point = marker.geometry;
        String address = AddressGeocoder.formatAddress(
                AddressGeocoder.InstanceHolder.INSTANCE.reverseGeocode(point.latitude(), point.longitude()));
        // The views are only touched back on their own thread.
        binding.root.post(() -> {
            binding.windowInfoTitle.setVisibility(android.view.View.GONE);
            binding.windowInfoDateTime.setText(DateTime.getDateTimeFromEpoch(Long.parseLong(tokens[timeIndex])));
            // With no address found, the coordinates are shown as "lat;lng".
            if (address == null || address.isEmpty()) {
                binding.windowInfoDescription.setText(String.format("%s;%s", point.latitude(), point.longitude()));
            } else {
                binding.windowInfoDescription.setText(address);
            }
        });
    }
}
