/*
 * Runs one of two jobs on whatever thread executes it. Task 2 builds a resend-verification request
 * from the session email, adds a bearer authorization when an access token exists, calls the token
 * API once and logs either the error or the wrapped result. Any other id loads every stored device
 * and passes the list to DeviceSync while holding DeviceSync's shared semaphore, with
 * DeviceSync.syncRunning set for the duration.
 */
package unnamed;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody.ResendVerificationRequest;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.coppaconsent.CoppaConsentActivity;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * taskId picks the action. 2 has its own case, and any other value runs the device sync.
 */
public final class BackgroundTask2 implements Runnable {
   /**
    * Set once at construction, so an instance runs the same job every time run is called.
    */
   public final int taskId;

   public BackgroundTask2(int taskId) {
      this.taskId = taskId;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
         case 2: {
            AtomicBoolean pendingFlag = CoppaConsentActivity.requestPending;
            TrimmedString email = GizmoApp.session.getEmail();
            // The second argument is a fixed string sent with every request.
            ResendVerificationRequest request = new ResendVerificationRequest(email.toString(), "january_2023");
            GizmoToken token = TokenSessionManager.getAccessToken();
            String authorization;
            // A missing token does not stop the call; only the authorization argument changes.
            if (token != null) {
               authorization = NetworkClientHelper.formatAuthorizationBearer(token);
            } else {
               authorization = "";
            }

            ApiResult3 result = GpapsTokenApi.getInstance().resendVerification(authorization, request);
            Exception error = result.error;
            // An error ends the task after logging, so the debug message below is written only for
            // calls that reported no error.
            if (error != null) {
               Logger2.error(error, "resendEMailCode:");
               new ApiResult2<>(error);
               return;
            }

            StringBuilder message = new StringBuilder("resendEMailCode: ");
            message.append(new ApiResult2(result));
            Logger2.debug(message.toString());
            return;
         }
         default: {
            // Syncs all stored devices while holding the sync lock.
            Semaphore lock = DeviceSync.syncLock;
            // The flag is raised before acquire, so it already reads true while this thread waits
            // for another holder of the lock.
            DeviceSync.syncRunning = true;
            try {
               lock.acquire();
               List<DeviceData> devices = GizmoApp.getRepository().getAllDevices();
               // An empty device list skips the sync but still takes and releases the lock.
               if (!devices.isEmpty()) {
                  DeviceSync.syncDevices(devices, false);
               }
            } catch (InterruptedException e) {
               Logger2.warn(e, "Caught:");
            } finally {
               // Releasing in finally returns the permit and clears the flag even when loading or
               // syncing throws.
               lock.release();
               DeviceSync.syncRunning = false;
            }
            return;
         }
      }
   }
}
