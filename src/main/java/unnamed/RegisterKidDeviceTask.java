/*
 * Saves a new phone number on an account profile and reports the server's answer back to the step
 * that started it. doInBackground must run before onPostExecute. It changes the given profile in
 * place, updates the session copy, sends the profile update and keeps the response in
 * pendingResponse. onPostExecute then reads that response and picks one of three outcomes.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls.UpdateUserProfileTask;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class RegisterKidDeviceTask implements AsyncWork {
    public final BarcodeScanStep parentFlow;
    public final Context flowLifecycleOwner;
    public final PhoneNumber phoneNumber;
    public final AccountProfileEntity profile;
    public ApiResult2<?> pendingResponse;

    public RegisterKidDeviceTask(BarcodeScanStep barcodeScanStep, AccountProfileEntity accountProfileEntity, PhoneNumber phoneNumber, Context context) {
        this.parentFlow = barcodeScanStep;
        this.profile = accountProfileEntity;
        this.phoneNumber = phoneNumber;
        this.flowLifecycleOwner = context;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        ApiResult2 response = this.pendingResponse;
        Context context = this.flowLifecycleOwner;
        // A missing response or an authentication failure shows the session-expired dialog only
        // when no access token is held. When a token is held, the result is dropped without any
        // message.
        if (response == null || (response.systemException instanceof AuthenticationException)) {
            if (TokenSessionManager.getAccessToken() == null) {
                TokenSessionManager.showSessionExpiredDialog(context);
                return;
            }
            return;
        }
        // Any other failure is shown in a generic failure dialog built from the same response.
        if (!response.isSuccess()) {
            FailureDialogs.createFailureDialog(context, this.pendingResponse).show2();
            return;
        }
        ((RegisterKidDeviceActivity) this.parentFlow.host).stepCompleted = true;
        VerifyUserMdnActivity.launch(((RegisterKidDeviceActivity) this.parentFlow.host).activityResultHelper, this.parentFlow.phoneVerifyListener);
    }

    @Override
    @Nullable
    public final Object doInBackground() {
        AccountProfileEntity accountProfileEntity = this.profile;
        // The caller's profile object is changed directly, so it carries the new number even if
        // the request later fails.
        accountProfileEntity.setPhoneNumber(this.phoneNumber);
        GizmoApp.session.updateProfile(accountProfileEntity);
        this.pendingResponse = new UpdateUserProfileTask(accountProfileEntity).processCommand();
        return null;
    }
}
