/*
 * Requests AI logs off the main thread and reports the outcome to a status callback.
 * doInBackground makes the call, keeps the full response in a field and returns only its success
 * flag. onPostExecute reads that flag and the stored response, so it must run after
 * doInBackground. It then builds one CcpaRequestStatus: 0 on success, 600 or 612 on matching
 * failure payloads. Any other failure produces no callback.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadInformationAskGizmoActivity$RequestStatusCallback;

public final class AiLogsRequestTask implements AsyncWork {
   public final String requestArgument;
   public final DownloadInformationAskGizmoActivity$RequestStatusCallback callback;
   /**
    * Set only by doInBackground; onPostExecute reads it on failure to check the payload status.
    */
   public GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> response;

   public AiLogsRequestTask(DownloadInformationAskGizmoActivity$RequestStatusCallback callback, String requestArgument) {
      this.requestArgument = requestArgument;
      this.callback = callback;
   }

   @Override
   public final Object doInBackground() {
      GPALSNotificationResponse<GPALS_ApiSingleResponseBody.CCPARequest, NotificationResponse> result = GPALS_LIB.requestAiLogs(null, this.requestArgument);
      this.response = result;
      // Boxed as a Boolean, which onPostExecute casts back.
      return result.isSuccess();
   }

   @Override
   public final void onPostExecute(Object result) {
      if ((Boolean)result) {
         // On success both time fields are zero because no timing applies.
         this.callback.onRequestStatus(new CcpaRequestStatus(0, 0L, 0L));
      } else {
         GPALS_ApiSingleResponseBody.CCPARequest payload = this.response.successPayload;
         // Status 600 carries the next allowed request time in the third field. The pending-start
         // field stays zero.
         if (payload != null && payload.get_status() == 600) {
            this.callback.onRequestStatus(new CcpaRequestStatus(600, 0L, this.response.successPayload.getResponseData().getNextRequestPossibleOn()));
         } else {
            GPALS_ApiSingleResponseBody.CCPARequest pendingPayload = this.response.successPayload;
            // Status 612 carries the start time of the pending request in the second field. The
            // next-request field stays zero.
            if (pendingPayload != null && pendingPayload.get_status() == 612) {
               this.callback.onRequestStatus(new CcpaRequestStatus(612, this.response.successPayload.getResponseData().getPendingRequestStartedAt(), 0L));
            }
         }
      }

   }
}
