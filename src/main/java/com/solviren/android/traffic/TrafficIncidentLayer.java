/*
 * Specialises the generic traffic marker layer for incidents: marker handling stays in the base
 * class, and this subclass only supplies the network client it fetches from. The short constructor
 * builds a default IncidentClient from the config provider, while the longer one accepts an
 * injected client.
 */
package com.solviren.android.traffic;

import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.incidents.Incident;
import com.solviren.android.traffic.pois.incidents.IncidentClient;
import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;
import com.solviren.android.traffic.pois.marker.TrafficMarkerClient;
import com.solviren.android.traffic.pois.marker.TrafficMarkerLayer;

import unnamed.MapContext;
import unnamed.MarkerLayerHost;

public class TrafficIncidentLayer extends TrafficMarkerLayer<Incident> {

    /**
     * Kept as the concrete incident client and handed out through getNetworkClient as its
     * TrafficMarkerClient supertype.
     */
    public final IncidentClient mIncidentClient;

    public TrafficIncidentLayer(ConfigProvider configProvider,
                                MapContext mapView,
                                MarkerDataSupplier<Incident> dataSupplier,
                                int minZoomLevel,
                                MarkerLayerHost markerLayerHost) {

        this(configProvider,
                mapView,
                dataSupplier,
                minZoomLevel,
                markerLayerHost,
                new IncidentClient(configProvider));
    }

    public TrafficIncidentLayer(ConfigProvider configProvider,
                                MapContext mapView,
                                MarkerDataSupplier<Incident> dataSupplier,
                                int minZoomLevel,
                                MarkerLayerHost markerLayerHost,
                                IncidentClient incidentClient) {

        super(configProvider, mapView, dataSupplier, minZoomLevel, markerLayerHost);
        mIncidentClient = incidentClient;
    }

    /**
     * Returns the same instance given at construction on every call; no new client is created
     * here.
     */
    @Override
    public TrafficMarkerClient getNetworkClient() {
        return mIncidentClient;
    }

}
