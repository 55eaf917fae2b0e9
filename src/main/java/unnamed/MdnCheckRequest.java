package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Asks GPALS whether a phone number belongs to a watch, and whether that watch is paired. The
 * handler gets the answer's data, the failed response, or onLoading when the session has to be
 * renewed; onFinish follows in every case.
 */
public final class MdnCheckRequest implements AsyncWork {
    public final PhoneNumber mdn;
    public final ErrorDialogHandler handler;
    public GPALSResponse<GPALS_ApiSingleResponseBody.IsBraceletMDN> response;

    public MdnCheckRequest(PhoneNumber mdn, ErrorDialogHandler handler) {
        this.mdn = mdn;
        this.handler = handler;
    }

    @Override
    @Nullable
    public Object doInBackground() {
        response = new BraceletMdnCommand(mdn).processCommand();
        if (response.systemException instanceof AuthenticationException) {
            return null;
        }
        return response.isSuccess() && response.successPayload != null && response.successPayload.data != null;
    }

    @Override
    public void onPostExecute(Object result) {
        if (result == null) {
            handler.onLoading();
        } else if ((Boolean) result) {
            handler.onSuccess(response.successPayload.data);
        } else {
            handler.onError(response);
        }
        handler.onFinish();
    }
}
