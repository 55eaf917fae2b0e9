/*
 * Handles the outcome of a locate command for a TrackingViewModel by posting a Resource to its
 * locationsLiveData. A null or false result posts ERROR with a localized failure message. On
 * success it first creates the RatingPromptManager singleton if none exists. It then increments
 * the stored count of successful commands, but only when the rating prompt is enabled and none of
 * the remind-later, never-remind, already-rated or feedback flags is set. After that it posts
 * SUCCESS.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

public final class LocationCallbackHandler implements LocateCommand.ResultCallback {
    public final TrackingViewModel viewModel;

    public LocationCallbackHandler(TrackingViewModel trackingViewModel) {
        this.viewModel = trackingViewModel;
    }

    @Override
    public final void onResult(Boolean bool) {
        TrackingViewModel trackingViewModel = this.viewModel;
        MutableLiveData<Resource<Boolean>> mutableLiveData = trackingViewModel.locationsLiveData;
        // A null result is treated like false, so observers get an ERROR value rather than no
        // value at all.
        if (bool == null || !bool.booleanValue()) {
            String message = trackingViewModel.getApplication().getString(R.string.device_loc_failed);
            mutableLiveData.setValue(new Resource<>(Resource.Status.ERROR, Boolean.FALSE, message));
            return;
        }
        if (RatingPromptManager.instance == null) {
            RatingPromptManager manager = new RatingPromptManager();
            Context context = GizmoApp.appContext;
            try {
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {
            }
            RatingPromptManager.instance = manager;
        }
        // Successes are counted only while the prompt is still eligible; once any opt-out, rated
        // or feedback flag is set, the counter stops growing.
        if (ConnectivityUtils.getPreferences().getBoolean("showRatingApp", false) && !ConnectivityUtils.getPreferences().getBoolean("REMIND_ME_LATER_RATE", false) && !ConnectivityUtils.getPreferences().getBoolean("NEVER_REMIND_RATE", false) && !ConnectivityUtils.getPreferences().getBoolean("KEY_WAS_RATED", false) && !ConnectivityUtils.getPreferences().getBoolean("SHARE_FEEDBACK", false)) {
            int i = 0;
            try {
                // If the stored value cannot be read as an int, for example because it was saved
                // with another type, the count falls back to 0 before the increment, so it becomes
                // 1.
                i = ConnectivityUtils.getPreferences().getInt("commands_success", 0);
            } catch (Exception ignored) {
            }
            ConnectivityUtils.getPreferences().edit().putInt("commands_success", i + 1).apply();
            Logger2.log("successful locate : " + ConnectivityUtils.getPreferences().getInt("commands_success", 0));
        }
        mutableLiveData.setValue(new Resource<>(Resource.Status.SUCCESS, Boolean.TRUE, null));
    }
}
