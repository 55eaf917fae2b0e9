/*
 * Asks the backend when the running app version was first seen. A GET to /first_seen carries the
 * app version as a header, and the network response is turned into a JSONObject for the caller's
 * callbacks. A 200 with a body is parsed, and a 200 without a body becomes an empty object. Any
 * other code, a parse error or a transport failure reaches onFailed. A single shared instance
 * holds the network manager.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;

public class FirstSeenFetcher {

    private static FirstSeenFetcher instance;
    private final NetworkManager networkManager = new NetworkManager();

    private FirstSeenFetcher() {
    }

    public static FirstSeenFetcher getInstance() {
        if (instance == null) {
            instance = new FirstSeenFetcher();
        }
        return instance;
    }

    public void fetchFirstSeen(Context context, Request.Callbacks callbacks) {
        // With a null context or null callbacks no request is sent and neither callback runs.
        if (context != null && callbacks != null) {
            InstabugSDKLogger.d("IBG-Core", "fetch first_seen");
            Request.Builder builder = new Request.Builder()
                    .endpoint("/first_seen")
                    .method("GET");

            // The version sent here comes from the same DeviceStateProvider call that
            // FirstSeenManager stores after a successful fetch.
            addAppVersionHeader(context, builder);

            Request request = builder.build();

            InstabugSDKLogger.d("IBG-Core", "First seen request started: " + request);

            networkManager.doRequest(
                    "CORE",
                    1,
                    request,
                    new Request.Callbacks<RequestResponse, Throwable>() {
                        @Override
                        public void onSucceeded(RequestResponse response) {
                            // A null response returns here without calling either of the caller's
                            // callbacks.
                            if (response == null) return;

                            InstabugSDKLogger.d("IBG-Core", "getCurrentAppVersionFirstSeen Succeeded, Response code: " + response.getResponseCode());
                            InstabugSDKLogger.v("IBG-Core", "Response: " + response);

                            if (response.getResponseCode() == 200) {
                                try {
                                    if (response.getResponseBody() != null) {
                                        JSONObject object = new JSONObject((String) response.getResponseBody());
                                        callbacks.onSucceeded(object);
                                    } else {
                                        // An empty body still counts as success, and the caller
                                        // then finds no "first_seen" key.
                                        callbacks.onSucceeded(new JSONObject());
                                    }

                                } catch (JSONException e) {
                                    InstabugSDKLogger.e("IBG-Core", "getCurrentAppVersionFirstSeen got JSONException: " + e.getMessage(), e);
                                    callbacks.onFailed(e);
                                }
                            } else {
                                // Every code other than 200 is reported as a failure with the code
                                // in the message, including other 2xx codes.
                                callbacks.onFailed(new Throwable("getCurrentAppVersionFirstSeen got error with response code:" + response.getResponseCode()));
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            StringUtils.logErrorMessage(throwable, new StringBuilder("getCurrentAppVersionFirstSeen got error: "), "IBG-Core", throwable);
                            // Transport failures are logged and passed on unchanged.
                            callbacks.onFailed(throwable);
                        }
                    }
            );
        }
    }

    private void addAppVersionHeader(Context context, Request.Builder builder) {
        builder.addHeader(new RequestParameter<>(
                "app-version",
                DeviceStateProvider.getAppVersion(context)
        ));
    }
}
