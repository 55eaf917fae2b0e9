/*
 * Builds the incident service request URI from configuration alone. It takes the configured
 * traffic base URL, adds an incidents path segment, and sets fixed query parameters for the API
 * key, the input and output formats, and a construction-and-incidents filter.
 */
package com.solviren.android.traffic.pois.incidents;

import android.net.Uri;

import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiUrlBuilder;

import unnamed.TrafficPoiQuery;

/**
 * Helper class to convert a {@link TrafficPoiQuery} into a uri request
 * according to the incident service's API.
 */

public class IncidentUrlBuilder extends TrafficPoiUrlBuilder {


    public IncidentUrlBuilder(ConfigProvider configProvider, TrafficPoiQuery advice) {
        super(configProvider, advice);
    }

    @Override
    public Uri buildUri() {
        Uri.Builder builder = Uri.parse(mConfigProvider.getTrafficUrl()).buildUpon();
        // appendEncodedPath adds "incidents" as text that is already encoded, after any path the
        // base URL carries.
        builder.appendEncodedPath("incidents")
               .appendQueryParameter("key", mConfigProvider.getApiKey())
               .appendQueryParameter("inFormat", "kvp")
               .appendQueryParameter("outFormat", "json")
               .appendQueryParameter("filters", "construction,incidents");
        return builder.build();
    }
}
