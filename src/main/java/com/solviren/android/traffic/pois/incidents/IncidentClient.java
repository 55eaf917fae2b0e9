/*
 * Fetches traffic incidents over the network and passes the parsed list to a
 * TrafficPoiResponseHandler. issueRequest builds the incident service URL from the config and
 * query, wraps the handler in success and error listeners, sets a 20-second timeout with no
 * retries and hands the request to the inherited issueRequest. The nested TrafficIncidentRequest
 * turns each JSON response into a list of Incident objects through IncidentUnmarshaller, so
 * parsing is done before the handler sees the result.
 */
package com.solviren.android.traffic.pois.incidents;

import com.android.volley.VolleyError;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;
import com.solviren.android.traffic.pois.marker.TrafficMarkerClient;

import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.JsonRequest;
import unnamed.RequestClient;
import unnamed.RetryConfig;
import unnamed.TrafficFlowRequest;
import unnamed.TrafficPoiQuery;
import unnamed.VolleyResponse;

/**
 * An {@link com.solviren.android.traffic.pois.marker.TrafficMarkerClient} that pulls its data from the Incident service end point.
 */
public class IncidentClient extends RequestClient<Void, List<Incident>> implements TrafficMarkerClient<Incident> {

    /**
     * 20 seconds converted to 20000 milliseconds; the cast to int loses nothing at this size.
     */
    public static final int SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);
    public static final int NUMBER_REQUEST_RETRIES = 0;

    public ConfigProvider mConfigProvider;

    public IncidentClient(ConfigProvider configProvider) {
        this.mConfigProvider = configProvider;
    }

    /**
     * Request a list of incident markers and their associated data for the given query.
     *
     * @param query                   the query for the incidents request
     * @param trafficPoiResponseHandler the handler to call when the requested incidents are provided or an error occurs.
     * @return the network request for the given query.
     */
    @Override
    public TrafficFlowRequest issueRequest(TrafficPoiQuery query, final TrafficPoiResponseHandler<Incident> trafficPoiResponseHandler) {
        IncidentUrlBuilder urlBuilder = new IncidentUrlBuilder(mConfigProvider, query);

        TrafficIncidentRequest request = new TrafficIncidentRequest(urlBuilder.buildUriString(),
                new VolleyResponse.Listener<List<Incident>>() {
                    @Override
                    public void onResponse(List<Incident> incidents) {
                        // Receives the list already unmarshalled by TrafficIncidentRequest, with
                        // any entries that failed to parse already left out.
                        trafficPoiResponseHandler.onResponse(incidents);
                    }
                },
                new VolleyResponse.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        trafficPoiResponseHandler.onFailure(error);
                    }
                });

        // Only requests made through this method get this timeout and retry count; newRequest
        // below sets none.
        request.setRetryPolicy(new RetryConfig(SOCKET_TIMEOUT_MS, NUMBER_REQUEST_RETRIES, 1.0f));
        return issueRequest(request);
    }

    @Override
    public TrafficFlowRequest<?> newRequest(URL requestUrl, Void aVoid, VolleyResponse.Listener<List<Incident>> responseHandler, VolleyResponse.ErrorListener errorListener) {
        // Builds the same request type from a URL that is already formed. The Void body argument
        // is ignored and no retry policy is applied.
        return new TrafficIncidentRequest(requestUrl.toString(), responseHandler, errorListener);
    }

    public static class TrafficIncidentRequest extends JsonRequest<List<Incident>> {
        public IncidentUnmarshaller mIncidentUnmarshaller = new IncidentUnmarshaller();

        public TrafficIncidentRequest(String uriPath, VolleyResponse.Listener<List<Incident>> responseHandler,
                                      VolleyResponse.ErrorListener errorListener) {
            super(0, uriPath, null, responseHandler, errorListener);
        }

        @Override
        public List<Incident> unmarshal(JSONObject json) throws UnmarshallingException {
            // Returns the incidents that parsed; an UnmarshallingException escapes only when the
            // response has no "incidents" array.
            return mIncidentUnmarshaller.unmarshal(json);
        }
    }
}
