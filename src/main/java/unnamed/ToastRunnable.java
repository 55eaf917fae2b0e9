package unnamed;

import android.app.Activity;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmopal.R;

/**
 * A toast posted to a screen's thread; kind picks which. Kind 2 tells on the tabs screen why a
 * video call ended: reason is the text, with %1$s standing for kidName, or "unexpected reason"
 * when the connection dropped. Kind 11 shows the media gallery's storage warning toast.
 */
public final class ToastRunnable implements Runnable {
    private static final String UNEXPECTED_REASON = "unexpected reason";

    public final Object target;
    public final int kind;
    public final String reason;
    public final String kidName;

    public ToastRunnable(Object target, int kind) {
        this(target, kind, null, null);
    }

    public ToastRunnable(Object target, int kind, String reason, String kidName) {
        this.target = target;
        this.kind = kind;
        this.reason = reason;
        this.kidName = kidName;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Activity activity = (Activity) target;
                GenericMessageDialog toast = AppToast.create(activity, ToastStyle.Yellow);
                toast.setDuration(5000);
                toast.messageText = UNEXPECTED_REASON.equals(reason)
                        ? activity.getString(R.string.video_call_hangup_unexpected)
                        : String.format(String.valueOf(reason), kidName);
                toast.show();
                return;
            }
            case 11: {
                // Run off the main thread: the gallery's device is read from the database, then
                // its storage warning toast is shown on the gallery's thread.
                MediaGalleryActivity activity = (MediaGalleryActivity) target;
                DeviceData device = GizmoApp.getRepository().getDeviceDataById(activity.deviceId);
                if (device != null && device.getDeviceData() != null) {
                    activity.runOnUiThread(() -> activity.showWarningToast(device, device.getDeviceData()));
                }
                return;
            }
        }
    }
}
