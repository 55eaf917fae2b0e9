package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;


import com.google.android.gms.tasks.OnFailureListener;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.debugoptions.DebugOptionsController;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditIdentityActivity;

/**
 * Shared callback object; {@code classId} selects the behaviour of the methods that several callbacks share.
 */
public final class CallbackDispatcher2 implements BitmapCallback2, Sink, CameraChangedCallback, GenericMessageBox.OnFailureListener2, ProgressListener, DataCallback, OnFailureListener {
    /**
     * Only run(CameraChanged) and onFailure read classId. Every other method ignores it and casts
     * target to the type it expects, so a mismatched target throws ClassCastException.
     */
    public final int classId;
    public final Object target;

    /**
     * The picker's minutes value becomes the entity step and also drives the battery efficiency
     * estimate.
     */
    public void syncMinutesProgress() {
        TimeRangeFragment timeRangeFragment = (TimeRangeFragment) this.target;
        int minutesProgress = timeRangeFragment.binding.frequencySetting.getMinutesProgress();
        timeRangeFragment.entity.setStep(minutesProgress);
        timeRangeFragment.updateBatteryEfficiency(minutesProgress);
    }

    @Override
    public void accept(Object obj) {
        com.instabug.bug.internal.video.b.b((com.instabug.bug.internal.video.b) this.target, (Boolean) obj);
    }

    @Override
    public Object apply(Object obj) {
        return com.instabug.library.instacapture.screenshot.pixelcopy.c.b((Activity) this.target, (Pair) obj);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // The bitmap is ignored; the activity ends with RESULT_CANCELED.
        ChatGroupEditIdentityActivity chatGroupEditIdentityActivity = (ChatGroupEditIdentityActivity) this.target;
        chatGroupEditIdentityActivity.setResult(Activity.RESULT_CANCELED);
        chatGroupEditIdentityActivity.finish();
    }

    @Override
    public void run(CameraChanged cameraChanged) {
        Object obj = this.target;
        // classId 4 routes the event to the debug options controller.
        switch (this.classId) {
            case 4:
                DebugOptionsController.a((DebugOptionsController) obj, cameraChanged);
                break;
        }
    }

    @Override
    public void receive(Object obj) {
        DashboardTabFragment dashboardTabFragment = (DashboardTabFragment) this.target;
        // The event is only cast, never read; any SettingChangeResult turns the quiet-mode toast off.
        SettingChangeResult quietModeResult = (SettingChangeResult) obj;
        dashboardTabFragment.quietModeToastEnabled = false;
        dashboardTabFragment.dismissQuietModeToast();
    }

    @Override
    public void onFailure(Exception exc) {
        com.instabug.survey.utils.d.c((com.instabug.survey.b) this.target, exc);
    }

    @Override
    public void onFailure() {
        int i = this.classId;
        Object obj = this.target;
        // classId 6 refreshes the owner's parent screen; any other id reports FALSE to the
        // ResultDispatcher.
        switch (i) {
            case 6:
                ((UpdateKidProfileTask) obj).owner.refresh();
                break;
            default:
                ((ResultDispatcher) obj).onActivityResult(Boolean.FALSE);
                break;
        }
    }

    /**
     * Arguments are the target first, then the id.
     */
    public CallbackDispatcher2(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
