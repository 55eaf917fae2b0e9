/*
 * Background job with three shapes chosen by the constructor: mode 0 holds a contact list with its
 * handlers, mode 1 sends a reset-password request and shows a message picked by HTTP status, and
 * mode 2 deletes a device task on the server and then locally, reporting to a TaskActionCallback.
 * For modes 1 and 2, doInBackground does the network and database work and leaves its findings in
 * the fields, which onPostExecute then reads, so onPostExecute must run after doInBackground on
 * the same instance. The meaning of result, state, context and payload changes with mode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmopal.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class DeviceTask2 implements AsyncWork {
    public final int mode;
    public final Object payload;
    public final Object context;
    /**
     * Mode 0 stores the ContactSyncHandler here, mode 1 the Context, and mode 2 the GPALSResponse
     * once doInBackground has run.
     */
    public Object result;
    /**
     * Mode 0 holds the ServiceLocator, mode 1 gets its ApiResult2 in doInBackground, and mode 2
     * holds the DeviceData from the start.
     */
    public Object state;

    public DeviceTask2(ArrayList arrayList, ContactSyncHandler contactSyncHandler, ServiceLocator serviceLocator, ContentResolver contentResolver) {
        this.mode = 0;
        this.result = contactSyncHandler;
        this.state = serviceLocator;
        this.context = contentResolver;
        this.payload = arrayList;
    }

    public DeviceTask2(Context context, TrimmedString trimmedString) {
        this.mode = 1;
        this.context = context;
        this.payload = trimmedString;
        // The same Context goes into both context and result, so the two Context locals in
        // onPostExecute are one object.
        this.result = context;
        this.state = null;
    }

    /**
     * Mode 2 deletes a device task. result stays unset until doInBackground stores the response
     * there.
     */
    public DeviceTask2(DeviceData deviceData, DeviceTaskEntity deviceTaskEntity, TaskActionCallback callback) {
        this.mode = 2;
        this.state = deviceData;
        this.context = deviceTaskEntity;
        this.payload = callback;
    }

    @Override
    public Object doInBackground() {
        switch (this.mode) {
            case 1:
                String obj = ((TrimmedString) this.payload).toString();
                ApiRequestBody.ResetPasswordRequest resetPasswordRequest = new ApiRequestBody.ResetPasswordRequest(obj);
                // Run synchronously with Call.execute, so this branch blocks the calling thread
                // until the server answers or the I/O fails.
                Call call = GpapsTokenApi.getInstance().api.rest_resetPassword(resetPasswordRequest);
                ApiResult3 apiResult3;
                try {
                    Response response = call.execute();
                    apiResult3 = new ApiResult3<>(call, response);
                } catch (IOException e) {
                    // A network failure is not rethrown; it becomes an ApiResult3 with its error
                    // field set, which the next step turns into a failed ApiResult2.
                    apiResult3 = new ApiResult3<>(call, e);
                }
                Exception exc = apiResult3.error;
                ApiResult2 apiResult;
                if (exc != null) {
                    Logger2.logError(exc, "resetPassword:");
                    apiResult = new ApiResult2<>(exc);
                } else {
                    apiResult = new ApiResult2<>(apiResult3);
                    Logger2.logInfo("resetPassword: " + apiResult);
                }
                // The full result is kept in state so that onPostExecute can choose a message by
                // status.
                this.state = apiResult;
                // Both true and false lead onPostExecute into the status checks; only a null
                // result shows the session-expired dialog.
                return apiResult.isSuccess();
            default:
                DeviceData deviceData = (DeviceData) this.state;
                DeviceTaskEntity deviceTaskEntity = (DeviceTaskEntity) this.context;
                // The server delete comes first, and the local row is removed only when this
                // response reports success, so a failed call leaves the task in the database.
                GPALSResponse<GPALS_ApiSingleResponseBody> gPALSResponse = GPALS_LIB.GPALS_LIB_deleteTask(deviceData, deviceTaskEntity);
                this.result = gPALSResponse;
                if (gPALSResponse.isSuccess()) {
                    FamilyRepository repository = GizmoApp.getRepository();
                    long taskId = deviceTaskEntity.id;
                    // Deletes by the entity's id through the devices DAO, on this background
                    // thread.
                    repository.database.devicesDao().deleteTask(taskId);
                }
                // Mode 2 returns null; onPostExecute reads the response from result instead.
                return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (this.mode) {
            case 1:
                Boolean bl = (Boolean) result;
                Context context = (Context) this.result;
                TrimmedString trimmedString = (TrimmedString) this.payload;
                Context context2 = (Context) this.context;
                if (bl == null) {
                    TokenSessionManager.showSessionExpiredDialog(context2);
                } else if (((ApiResult2) this.state).matchStatus(HttpURLConnection.HTTP_OK)) {
                    GenericMessageBox genericMessageBox = new GenericMessageBox(context2);
                    genericMessageBox.titleTextRes = R.string.forgot_password_sent_title;
                    genericMessageBox.titleArgs = null;
                    genericMessageBox.messageTextRes = R.string.forgot_password_sent_text;
                    // The reset text is passed as a format argument to the message string.
                    genericMessageBox.messageArgs = new Object[]{trimmedString};
                    genericMessageBox.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox.primaryButtonArgs = null;
                    genericMessageBox.show2();
                } else if (((ApiResult2) this.state).matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1003", new String[0])) {
                    GenericMessageBox genericMessageBox2 = new GenericMessageBox(context);
                    genericMessageBox2.setTitleText("Warning");
                    genericMessageBox2.messageTextRes = R.string.emp_reset_using_gsi_msg;
                    genericMessageBox2.messageArgs = null;
                    genericMessageBox2.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox2.primaryButtonArgs = null;
                    genericMessageBox2.show2();
                } else if (((ApiResult2) this.state).matchStatus(429)) {
                    GenericMessageBox genericMessageBox3 = new GenericMessageBox(context2);
                    genericMessageBox3.titleTextRes = R.string.forgot_password_email_sent_title_already;
                    genericMessageBox3.titleArgs = null;
                    genericMessageBox3.messageTextRes = R.string.forgot_password_email_sent_text_already;
                    genericMessageBox3.messageArgs = new Object[]{trimmedString.toString()};
                    genericMessageBox3.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox3.primaryButtonArgs = null;
                    genericMessageBox3.show2();
                } else if (((ApiResult2) this.state).matchStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
                    GenericMessageBox genericMessageBox4 = new GenericMessageBox(context2);
                    genericMessageBox4.titleTextRes = R.string.forgot_password_retry_title;
                    genericMessageBox4.titleArgs = null;
                    genericMessageBox4.messageTextRes = R.string.forgot_password_retry_text;
                    genericMessageBox4.messageArgs = null;
                    genericMessageBox4.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox4.primaryButtonArgs = null;
                    genericMessageBox4.show2();
                } else {
                    // Any other outcome gets a failure dialog built from the whole ApiResult2.
                    FailureDialogs.createFailureDialog(context, (ApiResult2) this.state).show2();
                }
                return;
            default:
                TaskActionCallback callback = (TaskActionCallback) this.payload;
                GPALSResponse response = (GPALSResponse) this.result;
                // Authentication failure is checked before success, so it takes precedence over
                // the other two callbacks.
                if (response.systemException instanceof AuthenticationException) {
                    callback.onAuthenticationFailed();
                } else if (response.isSuccess() && ((GPALSResponse) this.result).successPayload != null) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure((GPALSResponse) this.result);
                }
                return;
        }
    }

}
