/*
 * Handles the result of two different requests on top of ErrorDialogHandler. For kind 0, an
 * invitation fetch, success logs the cache, and an error logs the response and skips ahead; both
 * paths clear the activity's verificationStarted flag. For any other kind, saving a task, success
 * posts a To-Do Task Added analytics event and then calls onTaskSaved, and errors fall back to the
 * base handler. onFinish acts only for kind 1, showing a can't-reach dialog while the fragment is
 * still attached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;

public final class ResultCallback8 extends ErrorDialogHandler {
    public final int kind;
    public final Object obj;

    public ResultCallback8(Object obj, Context context, int i) {
        super(context);
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public void onError(ApiResult2 apiResult2) {
        switch (kind) {
            case 0:
                Logger2.logError("Pending invitations NOT retrieved");
                ErrorDialogHandler.logUnmanagedResponse(apiResult2);
                // verificationStarted is set to false on both error and success, so the flag is
                // cleared whichever way the fetch ends.
                ActionHandler actionHandler = (ActionHandler) obj;
                ((InvitationActivity) actionHandler.target).verificationStarted.set(false);
                ((InvitationActivity) actionHandler.target).onSkip(null);
                return;
            default:
                super.onError(apiResult2);
                return;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 1:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) obj;
                // These checks stop the dialog from being built for a fragment that has no
                // context, is not added or is detached.
                if (taskAddOrEditFragment.getContext() != null && taskAddOrEditFragment.isAdded() && !taskAddOrEditFragment.isDetached()) {
                    DeviceData deviceData = TaskAddOrEditFragment.deviceData;
                    // The name falls back to "§" when there is no device data or no first kid
                    // profile.
                    String str = "§";
                    if (!(deviceData == null || deviceData.getFirstKidProfile() == null)) {
                        str = TaskAddOrEditFragment.deviceData.getFirstKidProfile().getName();
                    }
                    CommonDialogs.cantReachGizmoDialog(taskAddOrEditFragment.getContext(), str).show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                InvitationCache invitationCache = (InvitationCache) obj;
                Logger2.logDebug("Pending invitations retrieved:\n" + invitationCache);
                ((InvitationActivity) ((ActionHandler) this.obj).target).verificationStarted.set(false);
                return;
            default:
                Void result = (Void) obj;
                // task and deviceData are static fields of TaskAddOrEditFragment, not taken from
                // this.obj, so they reflect whatever was last stored there.
                boolean playUntilDismissed = TaskAddOrEditFragment.task.playAlarm;
                AnalyticsEvent event = new BasicAnalyticsEvent();
                event.name = "To-Do Task Added";
                // For example, a task with no oneTimeDate, no montlyDay and weeklyDays "127" is
                // sent as Daily, while weeklyDays "5" is sent as Weekly.
                ActionParams properties = new ActionParams();
                // Precedence is a one-time schedule, then a monthly one, then weeklyDays equal to
                // "127" giving Daily, otherwise Weekly.
                properties.put("Recurrence", !TextUtils.isEmpty(TaskAddOrEditFragment.task.oneTimeDate) ? "One Time" : !TextUtils.isEmpty(TaskAddOrEditFragment.task.montlyDay) ? "Monthly" : "127".equals(TaskAddOrEditFragment.task.weeklyDays) ? "Daily" : "Weekly");
                properties.put("Play Alarm Until Dismissed", playUntilDismissed ? "Yes" : "No");
                event.extras = properties;
                // onTaskSaved runs only after the analytics event is posted.
                AnalyticsHelper.postAnalyticsTask(event);
                ((TaskAddOrEditFragment) this.obj).onTaskSaved();
                return;
        }
    }
}
