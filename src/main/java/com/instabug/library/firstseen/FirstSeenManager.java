/*
 * Decides when to fetch the first-seen time and stores the result in SettingsManager. The last app
 * version saved after a successful fetch is the marker. A fetch runs when that version differs
 * from the current one, or when it is forced with sync. The fetchInProgress flag stops overlapping
 * fetches that are not forced. On success the first-seen value and the current version are saved,
 * and the flag is cleared on success, on failure and on an unusable response.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

import unnamed.AppEnvironment;

public class FirstSeenManager {
    private static FirstSeenManager instance;
    boolean fetchInProgress = false;

    public static synchronized FirstSeenManager getInstance() {
        if (instance == null) {
            instance = new FirstSeenManager();
        }
        return instance;
    }

    /**
     * sync forces a fetch even while another is in flight. For example, a stored version "2.1"
     * with a current version "2.2" clears the stored value and returns true, while a stored "2.2"
     * returns false.
     */
    public boolean shouldFetch(Context context, boolean sync) {
        if (sync) {
            return true;
        }
        if (fetchInProgress) {
            return false;
        }
        if (SettingsManager.getInstance().getLastAppVersion() != null &&
                DeviceStateProvider.getAppVersion(context).equals(SettingsManager.getInstance().getLastAppVersion())) {
            return false;
        }
        // Clearing the stored version means that if this fetch fails or is incomplete, no version
        // matches, so the next call tries again.
        SettingsManager.getInstance().setLastAppVersion(null);
        return true;
    }

    public void fetchFirstSeen(boolean sync) {
        try {

            Context context = Instabug.getApplicationContext();

            if (context != null)
                fetchFirstSeenRequest(context, sync);

        } catch (Exception e) {
            AppEnvironment.logErrorMessage(e, new StringBuilder("json exception while fetching first_seen request"), "IBG-Core");
        }
    }

    /**
     * Synchronized so that the shouldFetch check and the setting of fetchInProgress happen
     * together for concurrent callers.
     */
    public synchronized void fetchFirstSeenRequest(final Context context, boolean sync) {
        if (shouldFetch(context, sync)) {
            fetchInProgress = true;
            FirstSeenFetcher.getInstance().fetchFirstSeen(context, new Request.Callbacks<JSONObject, Throwable>() {
                @Override
                public void onFailed(Throwable throwable) {
                    fetchInProgress = false;
                    InstabugSDKLogger.e("IBG-Core", "Fetching first seen response ");
                }

                @Override
                public void onSucceeded(JSONObject result) {
                    if (result != null) {
                        if (result.has("first_seen")) {
                            try {
                                long firstSeen = result.getLong("first_seen");
                                // A value of -1 stores nothing, so the version stays unrecorded
                                // and a later call fetches again.
                                if (firstSeen != -1) {
                                    SettingsManager.getInstance().setFirstSeen(firstSeen);
                                    SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                }
                            } catch (Exception e) {
                                InstabugSDKLogger.e("IBG-Core", "Something went wrong while parsing first_seen response");
                            }
                            fetchInProgress = false;
                        } else {
                            fetchInProgress = false;
                            InstabugSDKLogger.v("IBG-Core", "first_seen response doesn't has a key first_seen");
                        }
                    } else {
                        fetchInProgress = false;
                        InstabugSDKLogger.e("IBG-Core", "first_seen response is null");
                    }
                }
            });
        }
    }
}
