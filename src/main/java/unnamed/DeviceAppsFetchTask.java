package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;

import java.util.ArrayList;

/**
 * Fetches the apps of a watch that supports the device store, then fills the settings screen's
 * app rules: the app that asks for consent is Ask Gizmo (askGizmoApp, turned on through
 * TurnOnAskGizmoActivity; its switch shows whether it is on), every other app goes to
 * appsSettings (the manage-apps list).
 */
public final class DeviceAppsFetchTask implements AsyncWork<ArrayList<GPALS_ApiSingleResponseBody.AppsInfo.AppItem>> {
    public final DeviceSettingsFragment fragment;
    public final String deviceId;

    public DeviceAppsFetchTask(DeviceSettingsFragment fragment, String deviceId) {
        this.fragment = fragment;
        this.deviceId = deviceId;
    }

    @Override // unnamed.AsyncWork
    public final ArrayList<GPALS_ApiSingleResponseBody.AppsInfo.AppItem> doInBackground() {
        GPALSResponse<GPALS_ApiSingleResponseBody.AppsInfo> response = GPALS_LIB.fetchAppsInfo(this.deviceId);
        // A failed call or a reply without apps leaves the fragment's app rules as they are.
        if (!response.isSuccess() || response.successPayload.getData() == null) {
            return null;
        }
        return response.successPayload.getData().getApps();
    }

    @Override // unnamed.AsyncWork
    public final void onPostExecute(ArrayList<GPALS_ApiSingleResponseBody.AppsInfo.AppItem> apps) {
        Logger2.debug("fetchAppsInfo - onPostExecute");
        if (apps == null) {
            return;
        }
        ArrayList<TimeRule> appsSettings = new ArrayList<>();
        TimeRule askGizmoApp = null;
        for (GPALS_ApiSingleResponseBody.AppsInfo.AppItem item : apps) {
            // muted carries consent_given, as manageAppsInfo sends it back.
            TimeRule rule = new TimeRule(item.name, item.appId, item.fileName, item.enabled, item.enabledAt,
                    item.disabledAt, item.consentRequired, item.consentGiven, item.downloadReady, item.icon,
                    item.fileSize, item.version);
            if (item.consentRequired) {
                askGizmoApp = rule;
            } else {
                appsSettings.add(rule);
            }
        }
        this.fragment.appsSettings = appsSettings;
        // The switch shows the stored state; it is set while no app is held, so its listener
        // sends nothing and opens nothing.
        this.fragment.askGizmoApp = null;
        this.fragment.binding.toggleOne.setChecked(askGizmoApp != null && askGizmoApp.enabled);
        this.fragment.askGizmoApp = askGizmoApp;
    }
}
