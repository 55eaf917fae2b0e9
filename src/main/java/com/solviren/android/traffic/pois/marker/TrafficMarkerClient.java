/*
 * Issues a traffic POI request for a bounding box and reports results to the handler;
 * TrafficMarkerLayer cancels the returned request before each new refresh.
 */
package com.solviren.android.traffic.pois.marker;

import com.solviren.android.traffic.pois.TrafficPoiData;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;

import unnamed.BoundingBox;
import unnamed.TrafficFlowRequest;

public interface TrafficMarkerClient <T extends TrafficPoiData> {
    TrafficFlowRequest issueRequest(BoundingBox boundingBox, TrafficPoiResponseHandler<T> handler);
}
