/*
 * Records the most recent event as a URI-style string and decides whether a periodic upload is
 * due. logEvent runs on a worker thread. It checks that the host's resources are initialized and
 * that the host is enabled, builds the string from the event name and the bundle, then stores it
 * with the current time in the shared preference store. isUploadDue compares that stored time with
 * the configured upload interval. hasStoredTimestamp gates it, so a stored time of zero or less
 * never counts as due.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

public final class AnalyticsUploader {
    public final MeasurementHost host;

    public AnalyticsUploader(MeasurementHost measurementHost) {
        this.host = measurementHost;
    }

    @WorkerThread
    public final void logEvent(String str, Bundle bundle) {
        MeasurementHost measurementHost = this.host;
        ResourceHandle resourceHandle = measurementHost.resources;
        PreferenceStore preferenceStore = measurementHost.prefs;
        MeasurementHost.checkInitialized(resourceHandle);
        resourceHandle.initialize();
        if (measurementHost.isDisabled()) {
            return;
        }
        String str2 = null;
        // An empty bundle leaves str2 null, so nothing is written and the previously stored event
        // and timestamp stay as they were.
        if (!bundle.isEmpty()) {
            // A blank event name is replaced by "auto" so the built string never has an empty
            // path.
            if (true == str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String str3 : bundle.keySet()) {
                // Each key becomes one query parameter, e.g. name "open" with {screen: "home"}
                // builds "open?screen=home".
                builder.appendQueryParameter(str3, bundle.getString(str3));
            }
            str2 = builder.build().toString();
        }
        if (!TextUtils.isEmpty(str2)) {
            MeasurementHost.checkPrefs(preferenceStore);
            preferenceStore.lastEvent.set(str2);
            PrefLongValue prefLongValue = preferenceStore.lastUploadTime;
            // The clock field is only null-checked here; the time itself is read directly from
            // System.currentTimeMillis.
            measurementHost.clock.getClass();
            prefLongValue.setValue(System.currentTimeMillis());
        }
    }

    public final boolean isUploadDue() {
        if (hasStoredTimestamp()) {
            MeasurementHost measurementHost = this.host;
            measurementHost.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            PreferenceStore preferenceStore = measurementHost.prefs;
            MeasurementHost.checkPrefs(preferenceStore);
            // Due only when strictly more than the interval has passed, e.g. an interval of
            // 3600000 ms and a last upload 3600001 ms ago gives true, exactly 3600000 ms gives
            // false.
            if (currentTimeMillis - preferenceStore.lastUploadTime.getValue() > measurementHost.options.getLong(null, Options.uploadInterval)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasStoredTimestamp() {
        PreferenceStore preferenceStore = this.host.prefs;
        MeasurementHost.checkPrefs(preferenceStore);
        // A value of zero or less is treated as no event ever having been stored.
        return preferenceStore.lastUploadTime.getValue() > 0;
    }
}
