/*
 * Builds the traffic flow request URL from a map center, view size and map scale, plus the stored
 * base URL and API key. It then wraps that URL in a TrafficFlowRequest with a fixed retry policy.
 * The point-based newRequest is the entry point: it calls constructUrl, parses the result into a
 * URL and hands it to the URL-based newRequest, which does not use its Void request argument. A
 * malformed URL ends the chain with a null return instead of a request.
 */
package com.solviren.android.traffic.flow;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import unnamed.MapPoint;
import unnamed.NetworkRequest;
import unnamed.Preconditions;
import unnamed.RequestClient;
import unnamed.RetryPolicy;
import unnamed.TrafficLog;
import unnamed.VolleyResponse;

/**
 * Client used to fetch the traffic flow data.
 */
public class TrafficFlowClient extends RequestClient<Void, TrafficFlowInfo> {

    public static final int NUMBER_REQUEST_RETRIES = 0;

    /**
     * Twenty seconds converted to milliseconds gives 20000. It is passed as the first RetryPolicy
     * argument, along with the retry count of 0.
     */
    public static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);

    public static final int MAX_LINES_PARAM_DEFAULT = 250;

    /**
     * Read on every constructUrl call, so a reassignment affects only requests built afterwards.
     */
    public String mBaseTrafficUrl;
    public String mApiKey;

    public TrafficFlowClient(String baseTrafficUrl, String apiKey) {
        Preconditions.checkNotEmpty(baseTrafficUrl, apiKey);
        mBaseTrafficUrl = baseTrafficUrl;
        mApiKey = apiKey;
    }

    private String constructUrl(MapPoint center, int widthInPx, int heightInPx, int mapScale) {
        float lat = center.getLatitude();
        float lng = center.getLongitude();

        Uri.Builder builder = new Uri.Builder()
                .encodedPath(mBaseTrafficUrl)
                .appendEncodedPath("flow")
                .appendQueryParameter("key", mApiKey)
                .appendQueryParameter("mapLat", Float.toString(lat))
                .appendQueryParameter("mapLng", Float.toString(lng))
                .appendQueryParameter("mapHeight", Integer.toString(heightInPx))
                .appendQueryParameter("mapWidth", Integer.toString(widthInPx))
                .appendQueryParameter("mapScale", Integer.toString(mapScale))
                .appendQueryParameter("minSeverity", TrafficSeverity.YELLOW.getSeverity())
                .appendQueryParameter("maxLines", Integer.toString(MAX_LINES_PARAM_DEFAULT));

        return builder.build().toString();
    }

    @Override
    public NetworkRequest<?> newRequest(URL url, Void request, VolleyResponse.Listener<TrafficFlowInfo> listener, VolleyResponse.ErrorListener errorListener) {

        // The listener and error listener pass straight into the request; the url argument is the
        // only other input used.
        NetworkRequest<TrafficFlowInfo> inflowRequest = new TrafficFlowRequest(url.toString(), listener, errorListener);
        inflowRequest.setRetryPolicy(new RetryPolicy(SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES, 1f));
        return inflowRequest;
    }

    /**
     * @param center      - the center of the area where we want to see traffic flow
     * @param widthInPx   - the width of the screen that is used in the traffic flow request
     * @param heightInPx  - the heigth of the screen that is used in the traffic flow request
     * @param mapScale    - the map scale set for the screen
     */
    @Nullable
    public NetworkRequest<?> newRequest(MapPoint center, int widthInPx, int heightInPx, int mapScale, VolleyResponse.Listener<TrafficFlowInfo> listener, VolleyResponse.ErrorListener errorListener) {
        Preconditions.checkNotNull(center);
        // Final and assigned inside the try, so the catch branch has to return before the value is
        // read.
        final URL urlToFetch;
        String urlString = constructUrl(center, widthInPx, heightInPx, mapScale);
        try {
            urlToFetch = new URL(urlString);
        } catch (MalformedURLException exception) {
            TrafficLog.error(exception);
            return null;
        }
        // null fills the Void request slot, which the URL-based overload does not read.
        return newRequest(urlToFetch, null, listener, errorListener);
    }
}
