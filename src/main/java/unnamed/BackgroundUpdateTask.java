/*
 * Performs one of two device updates in the background and reports the outcome to a screen, chosen
 * by the mode the constructor sets. Mode 0 sends a list of canned messages, and mode 1 sends
 * activity-tracking settings. doInBackground makes the GPALS_LIB calls, keeps the last response in
 * payload and the outcome in succeeded, and writes repository changes only after success. It
 * returns succeeded as a Boolean, which onPostExecute receives and passes on to the target. The
 * context and target fields hold different types in each mode, and in mode 1 payload holds the
 * device data from the start.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.message.MessageCannedEditFragment;

import java.util.List;

public final class BackgroundUpdateTask implements AsyncWork {

    /**
     * Only the constructors set this, to 0 or 1. Every value other than 0 follows the default
     * (activity-tracking) branches.
     */
    public final int mode;
    public final Object context;
    public final Object target;
    public Object payload;
    public boolean succeeded;

    public BackgroundUpdateTask(MessageCannedEditFragment messageCannedEditFragment, List list) {
        this.mode = 0;
        this.target = messageCannedEditFragment;
        this.context = list;
        this.succeeded = false;
    }
    public BackgroundUpdateTask(DeviceData deviceData, DeviceSettingsEntity deviceSettingsEntity, ActivityTrackingView activityTrackingView) {
        this.mode = 1;
        this.payload = deviceData;
        this.context = deviceSettingsEntity;
        this.target = activityTrackingView;
        this.succeeded = false;
    }

    @Override
    public final Object doInBackground() {
        switch (this.mode) {
            case 0:
                List list = (List) this.context;
                MessageCannedEditFragment messageCannedEditFragment = (MessageCannedEditFragment) this.target;
                // A regular device takes one call with sequence 0. Other devices take calls with
                // sequences 1, 2 and 3, each made only if the one before succeeded. payload and
                // succeeded therefore reflect the last call made.
                if (messageCannedEditFragment.deviceData.getDeviceSpec().belongsToRegular()) {
                    this.payload = GPALS_LIB.GPALS_LIB_AddOrUpdateListCannedMessage(messageCannedEditFragment.deviceData.getDevice(), list, messageCannedEditFragment.deviceData.getDevice().getMdn().getDigits(), 0);
                    this.succeeded = ((GPALSResponse) this.payload).isSuccess();
                } else {
                    Logger2.log("updateCannedMessage - onPostExecute - VC200 - seq 1");
                    this.payload = GPALS_LIB.GPALS_LIB_AddOrUpdateListCannedMessage(messageCannedEditFragment.deviceData.getDevice(), list, messageCannedEditFragment.deviceData.getDevice().getMdn().getDigits(), 1);
                    this.succeeded = ((GPALSResponse) this.payload).isSuccess();
                    if (this.succeeded) {
                        Logger2.log("updateCannedMessage - onPostExecute - VC200 - seq 2");
                        this.payload = GPALS_LIB.GPALS_LIB_AddOrUpdateListCannedMessage(messageCannedEditFragment.deviceData.getDevice(), list, messageCannedEditFragment.deviceData.getDevice().getMdn().getDigits(), 2);
                        this.succeeded = ((GPALSResponse) this.payload).isSuccess();
                    }
                    if (this.succeeded) {
                        Logger2.log("updateCannedMessage - onPostExecute - VC200 - seq 3");
                        this.payload = GPALS_LIB.GPALS_LIB_AddOrUpdateListCannedMessage(messageCannedEditFragment.deviceData.getDevice(), list, messageCannedEditFragment.deviceData.getDevice().getMdn().getDigits(), 3);
                        this.succeeded = ((GPALSResponse) this.payload).isSuccess();
                    }
                }
                // Local canned messages are written only after every required call has succeeded.
                // On failure nothing is stored.
                if (this.succeeded) {
                    for (int i = 0; i < list.size(); i++) {
                        CannedMessageEntity cannedMessageEntity = messageCannedEditFragment.cannedMessages.get(i);
                        new CannedMessageEntity(cannedMessageEntity);
                        GizmoApp.getRepository().updateCannedMessage(cannedMessageEntity);
                    }
                }
                return Boolean.valueOf(this.succeeded);
            default:
                // Device and number come from the DeviceData that the mode 1 constructor stored in
                // payload.
                DeviceEntity device = ((DeviceData) this.payload).getDevice();
                PhoneNumber mdn = ((DeviceData) this.payload).getDevice().getMdn();
                DeviceSettingsEntity deviceSettingsEntity = (DeviceSettingsEntity) this.context;
                this.succeeded = GPALS_LIB.GPALS_LIB_AddActivityTracking(device, mdn.getDigits(), deviceSettingsEntity).isSuccess();
                // On success, an update event keyed by the steps sync key is tracked for this
                // number before the settings are saved to the repository.
                if (this.succeeded) {
                    PrivacyEvent event = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.DEVICE);
                    event.name = ContactUpdateFactory.SyncKey.STEPS._key;
                    event.setDeviceMdn(mdn);
                    PrivacyEventTracker.track(event);
                    GizmoApp.getRepository().updateDeviceSettings(deviceSettingsEntity);
                }
                return Boolean.valueOf(this.succeeded);
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (this.mode) {
            case 0:
                // o is the Boolean returned by doInBackground. The fragment gets onUpdateFinished
                // whether or not the update succeeded.
                if (((Boolean) o).booleanValue()) {
                    Logger2.log("updateCannedMessage - onPostExecute - success");
                } else {
                    Logger2.logError("updateCannedMessage - onPostExecute - error");
                }
                ((MessageCannedEditFragment) this.target).onUpdateFinished();
                return;
            default:
                Logger2.logWithTag("c52", "addActivityTracking - onPostExecute");
                // Success passes the saved settings back with true. Failure passes false with null
                // settings.
                if (((Boolean) o).booleanValue()) {
                    Logger2.logWithTag("c52", "addActivityTracking - onPostExecute - success");
                    DeviceSettingsEntity deviceSettingsEntity = (DeviceSettingsEntity) this.context;
                    ((KidWalkingAddOrEditFragment) this.target).onSettingsSaved(true, deviceSettingsEntity);
                    return;
                }
                ((KidWalkingAddOrEditFragment) this.target).onSettingsSaved(false, null);
                return;
        }
    }
}
