/*
 * Click handler for a firmware-update prompt that clears the prompt for one device through its
 * FotaManager. Devices in the GP3, ZW20 or GW3 families take a three-way path chosen by the
 * manager's pending and suppressed flags; every other device just cancels the notification,
 * dismisses the dialog and drops its id from the pending list. The manager's flags, dialog and
 * pendingDeviceIds list are shared state that this listener reads and changes.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;

import java.util.ArrayList;

public final class DeleteNotificationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final DeviceData device;
    public final String deviceId;
    public final FotaManager manager;

    public DeleteNotificationClickListener(FotaManager fotaManager, Activity activity, DeviceData deviceData, String str) {
        this.manager = fotaManager;
        this.device = deviceData;
        this.deviceId = str;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FotaManager fotaManager = this.manager;
        ArrayList arrayList = fotaManager.pendingDeviceIds;
        DeviceModel[] deviceModels = DeviceModel.FamilyGP3;
        DeviceData deviceData = this.device;
        boolean zDeviceBelongsTo = DeviceData.deviceBelongsTo(deviceData, deviceModels);
        String str = this.deviceId;
        Activity activity = this.activity;
        // Only these three device families go through the pending and suppressed checks; any other
        // device falls through to the plain cleanup at the end.
        if (zDeviceBelongsTo || DeviceData.deviceBelongsTo(deviceData, DeviceModel.FamilyZW20) || DeviceData.deviceBelongsTo(deviceData, DeviceModel.FamilyGW3)) {
            // When pending is set, FOTA event 4 is sent for this device id and the flag is
            // cleared. The notification and dialog are left as they are.
            if (fotaManager.pending) {
                fotaManager.dispatchFotaEvent(4, null, str);
                fotaManager.pending = false;
                return;
            }
            if (fotaManager.suppressed) {
                fotaManager.dismissDialog();
                // When suppressed, the dialog is dismissed now and DelayedFotaRunnable is posted
                // to the main thread to run 2000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedFotaRunnable(fotaManager, activity, deviceData, str), 2000L);
                return;
            } else {
                // getSystemService may return null, so the cancel is guarded.
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(fotaManager.notificationId);
                }
                // dialog must be non-null here, or dismiss throws NullPointerException. This
                // branch also clears the field afterwards.
                fotaManager.dialog.dismiss();
                fotaManager.dialog = null;
                // ArrayList.remove(Object) removes only the first matching id; a duplicated id
                // leaves one copy behind.
                arrayList.remove(str);
                return;
            }
        }
        NotificationManager notificationManager2 = (NotificationManager) activity.getSystemService("notification");
        if (notificationManager2 != null) {
            notificationManager2.cancel(fotaManager.notificationId);
        }
        // The dialog is dismissed, but on this path the field keeps its reference.
        fotaManager.dialog.dismiss();
        arrayList.remove(str);
    }
}
