/*
 * Background task that fetches the app settings, caches them in the local database, and then
 * compares the installed app against the remote version limits on the main thread. doInBackground
 * fills the two shared fields and returns a Boolean; onPostExecute reads them, so it relies on
 * doInBackground having run first. On success it records the load time, honours an OS-level
 * exclusion, and checks the forced version before the mandatory one. Each check can open an update
 * dialog on the host's landing activity, guarded by counters and flags on that activity so each
 * dialog opens once.
 */
package unnamed;

import android.os.Build;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;

import java.util.Calendar;

public final class AppVersionCheckTask implements AsyncWork {

    /**
     * Written in doInBackground and read in onPostExecute; it can be non-null even on failure when
     * defaults were inserted.
     */
    public AppSettings appSettings;
    public GPALSResponse<GPALS_ApiSingleResponseBody.AppSettings> appSettingsResponse;
    public final AppVersionChecker host;

    public AppVersionCheckTask(AppVersionChecker host) {        this.host = host;    }

    @Override
    public final Object doInBackground() {
        // The settings are rebuilt from the payload and inserted into the database cache before
        // true is returned.
        appSettingsResponse = GPALS_LIB.getAppSettings();
        if (appSettingsResponse.isSuccess() && appSettingsResponse.successPayload != null) {
            SettingsResponse data = appSettingsResponse.successPayload.getData();
            appSettings = new AppSettings(data);
            GizmoApp.getRepository().database.appSettings().insert(appSettings);
            return true;
        } else {
            Logger2.logError(appSettingsResponse.systemException, "unable to read the app settings!");
            // On failure the remote-setting timeout is cleared, while a success records the load
            // time in onPostExecute instead.
            UserPreferences.clearRemoteSettingTimeout();
            // Defaults are written only when no cached settings exist, so an earlier cached copy
            // is not replaced by static defaults.
            if (GizmoApp.getRepository().getAppSettingsLiveData() == null || GizmoApp.getRepository().getAppSettings2() == null) {
                Logger2.logDebug("temporarily, use static default app setting...");
                appSettings = AppSettings.loadDefault();
                try {
                    // A failed insert is only logged, so the task still returns false instead of
                    // throwing.
                    GizmoApp.getRepository().database.appSettings().insert(appSettings);
                } catch (Exception e) {
                    Logger2.logException(e, "Can't update AppSettings in Db cache!");
                }
            }
            // False is returned even when defaults were loaded, which makes onPostExecute skip
            // every version check.
            return false;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // doInBackground returns a Boolean on every path, so this cast holds.
        final Boolean success = (Boolean) result;
        /* the app settings were loaded from the server */
        if (appSettings == null || !success) {
            // With no stored exception there is nothing to log and the method simply ends.
            if (appSettingsResponse == null || appSettingsResponse.systemException == null)
                return;
            Logger2.logWarning(appSettingsResponse.systemException.toString());
            return;
        }

        /* update the timer if we have the result from remote gpals */
        long currentMS = Calendar.getInstance().getTimeInMillis();
        // The current wall-clock time is stored under this key after each successful remote load.
        UserPreferences.getPreferences().edit().putLong("timeToLoadRemoteAppSetting", currentMS).apply();

        /* check the remote versions against the installed app */

        final AppSettings appSettings = this.appSettings;

        final LandingActivity activity = this.host.activity;

        String strAndroidExclusion = appSettings.mobileAndroidUpdateExclusion;
        // An unparsable exclusion leaves 0, and since SDK_INT is always positive the skip below
        // then never happens.
        int androidExclusion = 0;
        try {
            androidExclusion = Integer.parseInt(strAndroidExclusion);
        } catch (NumberFormatException nfe) {
            Logger2.logError(nfe, "getMobileAndroidUpdateExclusion: InvalidValue: ");
        }

        // Example: an exclusion of "23" skips the checks on SDK 23 or lower, while SDK 24
        // continues to the forced check.
        if (Build.VERSION.SDK_INT <= androidExclusion) {
            /* skip the check against new version, if we are on an excluded OS version */
            Logger2.logInfo("There is an OS exclusion, app will not be checked against new version.");
            return;
        }

        String forceUpdateAndroidVersion = appSettings.forceUpdateAndroidVersion;

        /* here the app cannot continue without a force update */
        Logger2.logInfo("Checking if there is a new FORCED version of the app available vs " + forceUpdateAndroidVersion);
        // The forced check runs first, and a positive result returns before the mandatory check is
        // reached.
        if (this.host.isAppOutdated(forceUpdateAndroidVersion)) {
            Logger2.logInfo("A new FORCED version of the app is available :)");
            UserPreferences.clearRemoteSettingTimeout();

            if (activity.isFinishing())
                return;/* activity is dying */

            // activeLoads acts as a guard, so a repeated run does not stack a second forced
            // dialog.
            if (activity.activeLoads != 0) {
                //the forced update dialog was already shown
                return;
            }
            // The counter is raised before show(), so any run that follows takes the early return
            // above.
            ++activity.activeLoads;
            //the app is outdated and must be updated to the forced version
            UpdateDialogFactory.buildUpdateDialog(
                    activity,
                    activity.instance,
                    StartupState.CHECK_APP_SETTINGS,
                    false).show();
            return;
        }

        //check if there is a mandatory update version for us

        String mandatoryUpdateAndroidVersion = appSettings.mandatoryAndroidVersion;

        Logger2.logInfo("Checking if there is a new MANDATORY version of the app available vs " + mandatoryUpdateAndroidVersion);
        if (this.host.isAppOutdated(mandatoryUpdateAndroidVersion)) {
            Logger2.logInfo("A new MANDATORY version of the app is available :)");

            if (activity.isFinishing())
                return;/* activity is dying */
            // The mandatory dialog opens only when no sync is counted, the activity is not ready
            // and no sign-out is flagged. Setting ready and raising activeSyncs keeps it from
            // opening again.
            if (activity.activeSyncs == 0 && !activity.ready && !activity.signOut) {
                ++activity.activeSyncs;
                activity.ready = true;
                UpdateDialogFactory.buildUpdateDialog(
                        activity,
                        activity.instance,
                        StartupState.START,
                        true).show();
            }

            // The sign-out flag is reset whether or not the dialog opened, so a later run is not
            // blocked by it.
            if (activity.signOut) {
                activity.signOut = false;
            }
            return;
        }

        // Reached only when neither version check reports the app as outdated; nothing else
        // changes.
        Logger2.logInfo("There is no new version of the app.");
    }
}
