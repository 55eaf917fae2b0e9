/*
 * Fetches traffic-flow data for the visible map area and hands the latest result to a displayer,
 * discarding stale results by request id. onRefresh converts the bounding box into screen
 * measurements, issues a request tagged with a fresh id and cancels the one before it. The
 * response and error listeners act only if their id still equals the shared counter. Below the
 * minimum zoom, and on deactivation, pending requests are cancelled and drawn traffic is removed.
 */
package com.solviren.android.traffic;

import android.graphics.PointF;

import com.android.volley.VolleyError;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.flow.TrafficFlowClient;
import com.solviren.android.traffic.flow.TrafficFlowDisplayer;
import com.solviren.android.traffic.flow.TrafficFlowInfo;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TrafficFlowBoundingBox;
import unnamed.TrafficLog;
import unnamed.MapPoint;
import unnamed.MapContext;
import unnamed.SphericalGeoUtils;
import unnamed.NetworkRequest;
import unnamed.GeometryUtils;
import unnamed.VolleyResponse;
import unnamed.CoordinateConverter;
import unnamed.MapProjection;

public class TrafficFlowLayer {

    public static final float FLOW_DOTS_PER_METER = 2834.64f;

    /**
     * Shared by the layer and its inner listeners: each new request or clear advances it, and a
     * listener whose id no longer matches knows it has been superseded.
     */
    public AtomicInteger mTrafficFlowRequestId = new AtomicInteger(0);
    public final TrafficFlowClient mTrafficFlowClient;
    public final TrafficFlowDisplayer mTrafficFlowDisplayer;

    public final MapProjection mProjection;
    public final int mMinimumZoomLevel;

    public TrafficFlowLayer(ConfigProvider configProvider,
                            MapContext mapView,
                            int minZoomLevel) {

        this(new TrafficFlowClient(configProvider.getTrafficUrl(), configProvider.getApiKey()),
                new TrafficFlowDisplayer(mapView),
                minZoomLevel,
                mapView);
    }

    public TrafficFlowLayer(TrafficFlowClient trafficFlowClient,
                            TrafficFlowDisplayer trafficFlowDisplayer,
                            int minZoomLevel,
                            MapContext mapView) {

        mMinimumZoomLevel = minZoomLevel;
        mTrafficFlowClient = trafficFlowClient;
        mTrafficFlowDisplayer = trafficFlowDisplayer;

        mProjection = mapView.getProjection();
    }

    private void cancelTrafficRequest(int associatedId) {
        mTrafficFlowClient.getRequestQueue().cancelAll(associatedId);
    }

    private void clearComponent() {
        mTrafficFlowDisplayer.removeTraffic();
        // getAndIncrement cancels the current id and advances the counter, so a late response for
        // that id fails the listeners' equality check.
        cancelTrafficRequest(mTrafficFlowRequestId.getAndIncrement());
    }

    private void makeTrafficRequest(MapPoint mapCenter, int width, int top, int bottom) {
        // Example: a counter at 4 becomes 5, requests tagged 4 are cancelled, and the new request
        // is tagged 5.
        int requestId = mTrafficFlowRequestId.incrementAndGet();

        cancelTrafficRequest(requestId - 1);

        NetworkRequest<?> trafficFlowRequest = mTrafficFlowClient.newRequest(
                mapCenter, width, top, bottom,
                new TrafficFlowResponseListener(requestId),
                new TrafficFlowErrorListener(requestId));

        // newRequest may return null; the id is then still consumed and the previous request stays
        // cancelled.
        if (trafficFlowRequest != null) {
            trafficFlowRequest.setTag(requestId);
            mTrafficFlowClient.issueRequest(trafficFlowRequest);
        }
    }


    public void onActivate() {
    }

    public void onDeactivate() {
        clearComponent();
    }

    public void onRefresh(TrafficFlowBoundingBox boundingBox, LatLng mapCenter, double zoom) {
        if (zoom >= mMinimumZoomLevel) {
            MapPoint mapNe = CoordinateConverter.toMapPoint(boundingBox.northEast);

            MapPoint mapSw = CoordinateConverter.toMapPoint(boundingBox.southWest);
            // A box with equal corners is skipped without cancelling or clearing, which also keeps
            // a zero pixel width out of the division below.
            if (mapNe.isEqualTo(mapSw)) {
                return;
            }

            PointF screenNe = mProjection.toScreenLocation(
                    CoordinateConverter.toLatLng(mapNe));
            PointF screenSw = mProjection.toScreenLocation(
                    CoordinateConverter.toLatLng(mapSw));

            // This "width" is the screen distance between the northeast and southwest corners, the
            // box diagonal in pixels, not its horizontal extent.
            int boundingBoxWidthPixels = (int) GeometryUtils.screenDistance(screenNe, screenSw);

            MapPoint mapCenterPoint = CoordinateConverter.toMapPoint(boundingBox.center);


            PointF screenCenterPoint = mProjection.toScreenLocation(
                    CoordinateConverter.toLatLng(mapCenterPoint));

            int centerOffsetTop = (int) GeometryUtils.screenDistance(screenNe, screenCenterPoint);

            double boundingBoxWidthMeters = GeometryUtils.distanceInMeters(
                    SphericalGeoUtils.toGeoPoint(mapNe),
                    SphericalGeoUtils.toGeoPoint(mapSw));

            // Metres per pixel scaled by FLOW_DOTS_PER_METER. For example, 2000 m over 1000 px
            // gives 2 × 2834.64 = 5669.28, truncated to 5669.
            int boundingBoxHeight = (int) (boundingBoxWidthMeters / boundingBoxWidthPixels *
                    FLOW_DOTS_PER_METER);

            makeTrafficRequest(CoordinateConverter.toMapPoint(mapCenter), boundingBoxWidthPixels,
                    centerOffsetTop, boundingBoxHeight);
        } else {
            // Unlike clearComponent, this branch does not advance the counter; it only cancels
            // requests tagged with the current id.
            cancelTrafficRequest(mTrafficFlowRequestId.get());
            mTrafficFlowDisplayer.removeTraffic();
        }
    }

    public class TrafficFlowResponseListener implements VolleyResponse.Listener<TrafficFlowInfo> {

        public int mAssociatedRequestId;

        public TrafficFlowResponseListener(int associatedId) {
            mAssociatedRequestId = associatedId;
        }

        @Override
        public void onResponse(TrafficFlowInfo response) {
            // Only the response for the most recently issued id is drawn; older responses are
            // dropped without notice.
            if (mAssociatedRequestId == mTrafficFlowRequestId.get()) {
                mTrafficFlowDisplayer.displayTraffic(response);
            }
        }
    }

    public class TrafficFlowErrorListener implements VolleyResponse.ErrorListener {

        public int mAssociatedRequestId;

        public TrafficFlowErrorListener(int associatedId) {
            mAssociatedRequestId = associatedId;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Errors from superseded requests are not even logged.
            if (mAssociatedRequestId == mTrafficFlowRequestId.get()) {
                TrafficLog.d("Error retrieving traffic", error);
            }
        }
    }

}
