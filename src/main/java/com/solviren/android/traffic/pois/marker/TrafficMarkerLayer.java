/*
 * Keeps a map's traffic POI markers in step with the visible region. onRefresh cancels any running
 * request and, at or above the minimum zoom, asks the subclass's network client for data in the
 * region's bounding box. The response goes to handleResponse, which replaces or clears every
 * marker and then tells the listeners. Within this class, mMarkers and mTrafficDataByMarker are
 * changed together, only by removeAllMarkers and replaceAllMarkers. onDeactivate cancels the
 * request, clears the markers and sets a flag that makes late responses be ignored until
 * onActivate.
 */
package com.solviren.android.traffic.pois.marker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiData;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BoundingBox;
import unnamed.CollectionUtil;
import unnamed.CoordinateConverter;
import unnamed.MapContext;
import unnamed.MarkerLayerHost;
import unnamed.MarkerSpec;
import unnamed.ParamChecks;
import unnamed.TrafficFlowBoundingBox;
import unnamed.TrafficFlowRequest;
import unnamed.TrafficLog;

public abstract class TrafficMarkerLayer<T extends TrafficPoiData> {

    public final ConfigProvider mConfigProvider;
    public final MapContext mMapboxMap;
    /**
     * Latest request, cancelled before a new one is issued and on deactivation.
     */
    public TrafficFlowRequest mRequest;
    /**
     * Links each marker on the map to the datum it was built from.
     */
    public final Map<Marker, T> mTrafficDataByMarker;
    public final MarkerDataSupplier<T> mMarkerDataSupplier;
    public final int mMinZoom;
    public final MarkerLayerHost mMarkerIconCache;
    @NonNull
    public List<TrafficMarkerListener> mMarkerListeners;
    public final List<Marker> mMarkers = new ArrayList<>();
    /**
     * Set by onDeactivate and cleared by onActivate; while it is set, handleResponse drops
     * responses.
     */
    public boolean mHasBeenDeactivated = false;

    public TrafficMarkerLayer(ConfigProvider configProvider, MapContext mapboxMap,
            MarkerDataSupplier<T> markerDataSupplier, int minZoom,
            MarkerLayerHost markerIconCache) {
        mConfigProvider = configProvider;
        mMapboxMap = mapboxMap;
        mMarkerDataSupplier = markerDataSupplier;
        mMinZoom = minZoom;
        mMarkerIconCache = markerIconCache;
        mTrafficDataByMarker = new HashMap<>();
        mMarkerListeners = new ArrayList<>();
    }

    private MarkerSpec buildMarker(T t) {
        MarkerSpec markerSpec = new MarkerSpec();
        // The position comes from the datum's geo point; the title, snippet and icon come from the
        // supplier's MarkerData.
        markerSpec.position(CoordinateConverter.toLatLng(t.getGeoPoint()));
        MarkerDataSupplier.MarkerData markerData = mMarkerDataSupplier.markerDataFor(t);
        markerData.applyToMarker(markerSpec, mMarkerIconCache);
        return markerSpec;
    }

    public boolean addMarkerListener(TrafficMarkerListener markerListener) {
        // Null and already registered listeners are refused, so this returns true only when the
        // listener was added.
        if (markerListener != null && !mMarkerListeners.contains(markerListener)) {
            return mMarkerListeners.add(markerListener);
        }
        return false;
    }

    public boolean containsDataForMarker(Marker marker) {
        return mTrafficDataByMarker.containsKey(marker);
    }

    @Nullable
    public static BoundingBox getBoundingBoxFromExtent(TrafficFlowBoundingBox region) {
        ParamChecks.checkNotNull(region);
        // A region whose far-left and near-right corners are equal has no extent; returning null
        // makes onRefresh skip the request.
        if (region.farLeft.equals(region.nearRight)) {
            TrafficLog.warn("VisibleRegion farLeft equals nearRight");
            return null;
        } else {
            return new BoundingBox(CoordinateConverter.toGeoPoint(region.farLeft),
                    CoordinateConverter.toGeoPoint(region.nearRight));
        }
    }

    public T getDataForMarker(Marker marker) {
        return mTrafficDataByMarker.get(marker);
    }

    @Nullable
    public Marker getMarkerFromTrafficPoiData(TrafficPoiData trafficData) {
        Marker result = null;

        // containsValue() compares with equals(); the entry is then matched by id
        if (mTrafficDataByMarker.containsValue(trafficData)) {

            Set<Map.Entry<Marker, T>> entries = mTrafficDataByMarker.entrySet();

            // The first entry whose id matches, ignoring case, wins. HashMap order is unspecified,
            // so with duplicate ids either marker may be returned.
            for (Map.Entry<Marker, T> entry : entries) {
                if (entry.getValue() != null &&
                        entry.getValue().getId().equalsIgnoreCase(trafficData.getId())) {
                    result = entry.getKey();
                    break;
                }
            }
        }
        return result;
    }

    private void handleResponse(List<T> response) {
        // A response that was already in flight when the layer was deactivated is dropped here.
        if (mHasBeenDeactivated) {
            return;
        }
        if (CollectionUtil.isEmpty(response)) {
            TrafficLog.debug("No traffic marker data found in map extent");
            removeAllMarkers();
        } else {
            replaceAllMarkers(response);
        }
        // Listeners hear of the response after the markers change, and they hear of it even when
        // it was empty.
        notifyMarkersChanged(response);
    }

    private void notifyMarkersChanged(List<T> response) {
        for (TrafficMarkerListener trafficMarkerListener : mMarkerListeners) {
            trafficMarkerListener.onMarkersChanged(response);
        }
    }

    public void onActivate() {
        mHasBeenDeactivated = false;
    }

    public void onDeactivate() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mHasBeenDeactivated = true;
        removeAllMarkers();
    }

    public void onRefresh(
            TrafficFlowBoundingBox region, LatLng center,
            double zoom) {
        // Cancelling first keeps a response for an earlier region from replacing the markers for
        // this one.
        if (mRequest != null) {
            mRequest.cancel();
        }

        if (zoom >= mMinZoom) {
            BoundingBox boundingBox = getBoundingBoxFromExtent(region);

            if (boundingBox != null) {
                mRequest = getNetworkClient()
                        .issueRequest(boundingBox, new TrafficPoiResponseHandler<T>() {
                            @Override
                            public void onFailure(Exception e) {
                                TrafficLog.error("Traffic marker request failed", e);
                            }

                            @Override
                            public void onResponse(List<T> response) {
                                TrafficMarkerLayer.this.handleResponse(response);
                            }
                        });
            }

        } else {
            // Below the minimum zoom, no request is made and the markers are cleared.
            removeAllMarkers();
        }
    }

    public boolean removeMarkerListener(TrafficMarkerListener markerListener) {
        if (markerListener != null) {
            return mMarkerListeners.remove(markerListener);
        }
        return false;
    }

    private void removeAllMarkers() {
        mMapboxMap.removeMarkers(mMarkers);
        mTrafficDataByMarker.clear();
        mMarkers.clear();
    }

    private void replaceAllMarkers(List<T> markerData) {
        // All specs are built before the old markers are removed, so an exception from the
        // supplier leaves the current markers in place.
        List<MarkerSpec> markerOptions = new ArrayList<>();
        for (T t : markerData) {
            markerOptions.add(buildMarker(t));
        }
        removeAllMarkers();

        final List<Marker> markers = mMapboxMap.addMarkers(markerOptions);
        // Pairs by index, relying on addMarkers returning markers in spec order: data [a, b] gives
        // specs [sa, sb] and markers [ma, mb], so ma maps to a.
        for (int i = 0; i < markers.size(); i++) {
            mTrafficDataByMarker.put(markers.get(i), markerData.get(i));
        }
        mMarkers.addAll(markers);
    }

    /**
     * Called on each refresh that issues a request.
     */
    public abstract TrafficMarkerClient getNetworkClient();
}
