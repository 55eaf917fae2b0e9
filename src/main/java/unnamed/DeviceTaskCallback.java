/*
 * Runs one of two device tasks behind AsyncWork, chosen by kind, which is fixed by the constructor
 * used. For kind 0, doInBackground reports a device's messages as read up to messageTime, then
 * clears the stored unread count and saves the read time; onPostExecute then refreshes the header
 * bar of the owning fragment's activity. For kind 1 it deletes a scheduled locate remotely and
 * then the matching local time alert; onPostExecute hands the outcome to the listener. The four
 * shared fields change type with kind, so each constructor must fill them the way both methods
 * cast them.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.ScheduledLocateJob;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;
import com.cybemex.gizmopal.R;

// kind 0 marks a device's messages as read, any other kind deletes a scheduled locate.
public final class DeviceTaskCallback
implements AsyncWork {
    /**
     * Set only by the constructors, 0 or 1; both switches send every nonzero value to the delete
     * branch.
     */
    public final int kind;
    /**
     * Device id String for kind 0, DeviceData for kind 1.
     */
    public final Object target;
    /**
     * For kind 1 the same long is passed to deleteScheduledLocate and then to deleteTimeAlert, so
     * both deletes target one time.
     */
    public final long messageTime;
    /**
     * PhoneNumber for kind 0, Integer for kind 1.
     */
    public final Object argument;
    /**
     * MessageFragment for kind 0, ScheduleDeleteListener for kind 1.
     */
    public final Object owner;

    public DeviceTaskCallback(DeviceData deviceData, long l, Integer n, ScheduleDeleteListener listener) {
        this.kind = 1;
        this.target = deviceData;
        this.messageTime = l;
        this.argument = n;
        this.owner = listener;
    }

    @Override
    public void onPostExecute(Object object) {
        // Receives what doInBackground returned, so each kind's types must match between the two methods.
        switch (this.kind) {
            case 0: {
                Boolean bl = (Boolean)object;
                // Null arrives only when doInBackground found no token.
                if (bl == null) {
                    try {
                        TokenSessionManager.showSessionExpiredDialog(GizmoApp.appContext);
                    }
                    catch (Exception exception) {
                        Logger2.logException(exception, "sendMessageSetRead:");
                    }
                } else {
                    Fragment fragment = (MessageFragment)this.owner;
                    // False means the server call failed, and then the header is left as it was; a
                    // fragment with no activity is skipped.
                    if (bl && fragment.getActivity() != null) {
                        KidHeaderBarFragment headerBar = (KidHeaderBarFragment)fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.headerBar);
                        if (headerBar != null) {
                            headerBar.refreshHeader();
                        }
                    }
                }
                return;
            }
            default: {
                // Null here means the delete succeeded; otherwise it is the error built in
                // doInBackground.
                Throwable throwable = (Throwable)object;
                ((ScheduleDeleteListener)this.owner).onDeleteResult(throwable);
                return;
            }
        }
    }

    @Override
    public Object doInBackground() {
        switch (this.kind) {
            case 0: {
                String deviceId = (String)this.target;
                GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
                DeviceSettingsEntity deviceSettingsEntity = null;
                // Stays null when no token is held, which onPostExecute reads as an expired session.
                Boolean result = null;
                if (token != null) {
                    boolean success = GPALS_LIB.GPALS_LIB_SetMessageRead(deviceId, (PhoneNumber)this.argument, this.messageTime, token).isSuccess();
                    // Local records change only after the server accepts the call; a missing
                    // device, data or settings entity just skips that save.
                    if (success) {
                        DeviceData deviceData = GizmoApp.getRepository().findDeviceById(deviceId);
                        DeviceDataEntity deviceDataEntity = deviceData == null ? null : deviceData.getDeviceData();
                        if (deviceDataEntity != null) {
                            deviceDataEntity.setNbrMessageUnread(0);
                            GizmoApp.getRepository().saveDeviceData(deviceDataEntity);
                        }
                        if (deviceData != null) {
                            deviceSettingsEntity = deviceData.getDeviceSettings();
                        }
                        if (deviceSettingsEntity != null) {
                            deviceSettingsEntity.setLastReadMessageUser(this.messageTime);
                            GizmoApp.getRepository().saveDeviceSettings(deviceSettingsEntity);
                        }
                    }
                    // False when the server call failed, so onPostExecute tells failure apart from
                    // an expired session.
                    result = success;
                }
                return result;
            }
            default: {
                DeviceData deviceData = (DeviceData)this.target;
                DeviceEntity deviceEntity = deviceData.getDevice();
                Integer n = (Integer)this.argument;
                long l = this.messageTime;
                GPALSResponse response = GPALS_LIB.deleteScheduledLocate(deviceEntity, l, n);
                Throwable throwable;
                if (response.isSuccess()) {
                    FamilyRepository familyRepository = GizmoApp.getRepository();
                    String id = deviceData.getDevice().getId();
                    familyRepository.database.devicesDao().deleteTimeAlert(id, l);
                    if (deviceData.getDevice().getDeviceSpec().belongsTo(DeviceModel.VC100)) {
                        ScheduledLocateJob.reschedule();
                    }
                    throwable = null;
                } else {
                    // Uses the exception carried by the response if there is one, else wraps the
                    // server's error message in a ServerException, so a failed delete never
                    // returns null.
                    throwable = response.systemException;
                    if (throwable == null) {
                        response.httpStatus();
                        String errorMessage = response.getErrorMessage();
                        throwable = new ServerException(errorMessage);
                    }
                }
                return throwable;
            }
        }
    }

    /**
     * Builds the kind 0 task; the fragment is kept as owner so onPostExecute can reach its
     * activity's header bar.
     */
    public DeviceTaskCallback(String string, PhoneNumber phoneNumber, long l, MessageFragment messageFragment) {
        this.kind = 0;
        this.target = string;
        this.argument = phoneNumber;
        this.messageTime = l;
        this.owner = messageFragment;
    }
}
