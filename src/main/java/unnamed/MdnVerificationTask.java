/*
 * Background task that saves a new phone number on the account profile, pushes it to the server,
 * then picks the next step on the UI thread. If there is a result and it does not carry an
 * authentication failure, it either opens phone verification through the host
 * RegisterKidDeviceActivity or shows a failure dialog. Otherwise it checks the session. With an
 * access token, it opens verification if the number did not change, or reruns itself behind a
 * progress dialog. Without a token, it shows the session-expired dialog.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class MdnVerificationTask implements AsyncWork {
    public final Context context;
    public final DeviceIdentifyStep presenter;
    public final AccountProfileEntity profile;
    public final PhoneNumber updatedMdn;
    /**
     * Set by doInBackground; if the update call returns null, onPostExecute takes the same branch
     * as an authentication failure.
     */
    public ApiResult2<?> updateResult;
    /**
     * Number held before the update, kept so onPostExecute can tell whether the number changed.
     */
    private PhoneNumber previousMdn;

    public MdnVerificationTask(DeviceIdentifyStep deviceIdentifyStep, AccountProfileEntity accountProfileEntity, PhoneNumber phoneNumber, Context context) {
        this.presenter = deviceIdentifyStep;
        this.profile = accountProfileEntity;
        this.updatedMdn = phoneNumber;
        this.context = context;
    }

    @Override
    @Nullable
    public final Void doInBackground() {
        AccountProfileEntity accountProfileEntity = this.profile;
        this.previousMdn = accountProfileEntity.getPhoneNumber();
        // The profile is changed and saved locally before the server call, so the local copy holds
        // the new number even when the update fails.
        accountProfileEntity.setPhoneNumber(this.updatedMdn);
        GizmoApp.getRepository().saveAccountProfile(this.profile);
        this.updateResult = new AccountCalls.UpdateUserProfileTask(this.profile).processCommand();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        BackPressActivity backPressActivity = this.presenter.host;
        ApiResult2<?> apiResult2 = this.updateResult;
        if (apiResult2 != null && !(apiResult2.systemException instanceof AuthenticationException)) {
            if (this.updateResult.isSuccess()) {
                PhoneVerificationCallback phoneVerificationCallback = new PhoneVerificationCallback(this.presenter, this.profile);
                // The host must be a RegisterKidDeviceActivity; any other host makes this cast
                // throw ClassCastException.
                RegisterKidDeviceActivity registerKidDeviceActivity = (RegisterKidDeviceActivity) backPressActivity;
                VerifyUserMdnActivity.launch(registerKidDeviceActivity.activityResultHelper, registerKidDeviceActivity.mdn, phoneVerificationCallback);
                return;
            }
            GenericMessageBox createErrorDialog = FailureDialogs.createFailureDialog(this.context, this.updateResult);
            createErrorDialog.failureListener = new CaregiverHost(this, 3);
            createErrorDialog.show2();
        } else if (TokenSessionManager.getAccessToken() != null) {
            // An unchanged number goes straight to verification without retrying the update.
            if (PhoneNumber.samePhoneNumber(this.updatedMdn, this.previousMdn)) {
                PhoneVerificationCallback phoneVerificationCallback2 = new PhoneVerificationCallback(this.presenter, this.profile);
                RegisterKidDeviceActivity registerKidDeviceActivity2 = (RegisterKidDeviceActivity) backPressActivity;
                VerifyUserMdnActivity.launch(registerKidDeviceActivity2.activityResultHelper, registerKidDeviceActivity2.mdn, phoneVerificationCallback2);
                return;
            }
            // The retry is a new task with the same inputs. Since the profile already holds the
            // new number, the retry records that number as previous.
            CommonUtils.showProgressDialogAndRun(this.context, 0, 0, new MdnVerificationTask(this.presenter, this.profile, this.updatedMdn, this.context));
        } else {
            TokenSessionManager.showSessionExpiredDialog(this.context);
        }
    }
}
