package unnamed;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody.ResendVerificationRequest;

/**
 * Background work of the consent screen. Kind 0 (the only kind callers use), run once the user
 * agreed to the "video_call" consent: asks the server to send the account's e-mail the code for
 * the "video_calling" consent, as BackgroundTask2 kind 2 does for the COPPA consent; the code is
 * then checked by ConsentChecker when the settings screen gets the consent screen's result.
 */
public final class BackgroundRunnable implements Runnable {
    public final int kind;

    public BackgroundRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        TrimmedString email = GizmoApp.session.getEmail();
        ResendVerificationRequest request = new ResendVerificationRequest(email.toString(), "video_calling");
        GizmoToken token = TokenSessionManager.getAccessToken();
        // With no current token, the request is still sent, with an empty authorization.
        String authorization = token != null ? NetworkClientHelper.formatAuthorizationBearer(token) : "";
        ApiResult3 result = GpapsTokenApi.getInstance().resendVerification(authorization, request);
        if (result.error != null) {
            Logger2.error(result.error, "video_calling consent code:");
            return;
        }
        Logger2.debug("video_calling consent code: " + new ApiResult2(result));
    }
}
