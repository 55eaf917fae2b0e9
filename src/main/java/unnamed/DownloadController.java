/*
 * Runs the status lookup as a background task: it gets the GPALS token, asks for the CCPA status,
 * and hands the outcome back on the main thread through the DownloadListener. A report counts as
 * ready only when its status reads done, and only then is a URL built. The success result is kept
 * in info, which download() reads later. So download() opens nothing until a request has succeeded
 * with a ready report.
 */
package unnamed;

import android.app.Activity;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

/**
 * Asks GPALS for the state of the user's data report (CCPA) and downloads it in the browser once
 * it is ready.
 */
public final class DownloadController {
    public static final String DOWNLOAD_URL = "https://portal.example/user/ccpa.download?gizmopal_user_token=";

    public final Activity activity;
    /**
     * Written only inside the main-thread success post, just before onSuccess, so the listener can
     * already call download().
     */
    public DownloadInfo info;

    public DownloadController(Activity activity) {
        this.activity = activity;
    }

    public final void requestDownloadInfo(final DownloadListener listener) {
        AppUtils.executeAsync(() -> {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            if (token == null) {
                Logger2.logError("Unable to retrieve a valid GPALS token!");
                AppUtils.postToMainThread(() -> listener.onError(new DownloadError("no token")));
                return;
            }
            GPALSResponse<GPALS_ApiSingleResponseBody.CCPAStatus> response = GPALS_LIB.getCCPAStatus(token);
            if (!response.isSuccess() || response.successPayload == null
                    || response.successPayload.getResponseData() == null) {
                AppUtils.postToMainThread(() -> listener.onError(new DownloadError("status not available")));
                return;
            }
            ReportDownloadInfo report = response.successPayload.getResponseData().getCcpaStatusEntity();
            String status = report == null ? null : report.getStatus();
            // Case is ignored: DONE or Done build the link from the token's value, while pending
            // or a null status leaves url null.
            String url = "done".equalsIgnoreCase(status)
                    ? DOWNLOAD_URL + TokenSessionManager.getGpalsToken().getValue() : null;
            DownloadInfo downloadInfo = new DownloadInfo(status, url);
            AppUtils.postToMainThread(() -> {
                info = downloadInfo;
                listener.onSuccess(downloadInfo);
            });
        });
    }

    /** Opens the ready report's URL in the browser. */
    public final void download() {
        if (info != null && info.getUrl() != null) {
            LinkOpener.open(activity, info.getUrl());
        }
    }
}
