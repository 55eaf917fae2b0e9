/*
 * Base for URL builders that add a bounding box query to a base Uri, which each subclass supplies
 * through buildUri. buildUriString is the entry point: it copies that Uri and appends the box as
 * one comma-separated parameter. It returns the resulting string, or null after reporting an error
 * if a NullPointerException occurs along the way.
 */
package com.solviren.android.traffic.pois;

import android.net.Uri;

import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.traffic.config.ConfigProvider;

import unnamed.BoundingBox;
import unnamed.ErrorReporter;
import unnamed.Preconditions;

public abstract class TrafficPoiUrlBuilder {
    public ConfigProvider mConfigProvider;
    public BoundingBox mBoundingBox;

    public TrafficPoiUrlBuilder(ConfigProvider configProvider, BoundingBox boundingBox) {
        Preconditions.checkAllNotNull(configProvider, boundingBox);
        mConfigProvider = configProvider;
        mBoundingBox = boundingBox;
    }

    public abstract Uri buildUri();

    /**
     * Example: point one (47.6, -122.3) and point two (47.5, -122.2) give
     * "47.6,-122.3,47.5,-122.2"; appendQueryParameter then encodes the commas as %2C.
     */
    private String formatBoundingBox() {
        String pointOneLat = String.valueOf(mBoundingBox.getPointOne().getLatitude());
        String pointOneLng = String.valueOf(mBoundingBox.getPointOne().getLongitude());
        String topLeft = pointOneLat + "," + pointOneLng;

        String pointTwoLat = String.valueOf(mBoundingBox.getPointTwo().getLatitude());
        String pointTwoLng = String.valueOf(mBoundingBox.getPointTwo().getLongitude());
        String bottomRight = "," + pointTwoLat + "," + pointTwoLng;
        return topLeft + bottomRight;
    }

    public String buildUriString() {
        try {
            Uri.Builder builder = buildUri().buildUpon().appendQueryParameter("boundingBox", formatBoundingBox());
            return builder.build().toString();
        } catch (NullPointerException e) {
            ErrorReporter.report(new HockeyAppLoggingException("Error accessing config values from traffic url builder"));
            // Callers get null rather than an exception, so they must check for it.
            return null;
        }
    }
}
