/*
 * Sends a logging-level change for the settings' device through GPALS_LIB using the current GPALS
 * token, then passes the outcome to the listener. doInBackground produces TRUE, FALSE or null, and
 * onPostExecute stores the settings on the background executor only for TRUE. The result is null
 * when there is no token or the call failed with an AuthenticationException.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Task to update the logging level in GPALS.
 */
public final class SetLoggingLevelTask implements AsyncWork<Boolean>
   {
   public final BundleTaskContinuation presenter;
   public final PhoneNumber loggingRequest;
   public final DeviceSettingsEntity settings;
   public final int loggingLevel;
   public final PostValueCallback listener;

   public SetLoggingLevelTask(BundleTaskContinuation manager, PhoneNumber data, DeviceSettingsEntity deviceSettings, int level,
                       PostValueCallback cb)
      {
      presenter = manager;
      loggingRequest = data;
      settings = deviceSettings;
      loggingLevel = level;
      listener = cb;
      }

   //  Overrides AsyncWork
   /****************************************/

   @Override
   public void onPostExecute(Boolean result)
      {
      // Only TRUE with settings present stores; FALSE and null go straight to the listener.
      if(Boolean.TRUE.equals(result) && settings != null)
         {
         // Store the updated settings off the main thread
         FamilyRepository repository = (FamilyRepository) presenter.repository;
         // The cast requires AppExecutors.background to return a ThreadPoolExecutor; any other
         // executor type throws ClassCastException here.
         Executor executor = AppExecutors.background();
         ((ThreadPoolExecutor) executor).execute(new ActionRunnable(2, repository, settings));
         }

      // Reached on every path, so the listener must accept TRUE, FALSE and null.
      listener.receive(result);
      }

   @Nullable
   @Override
   public Boolean doInBackground()
      {
      GizmoSimpleToken authenticationToken = TokenSessionManager.getGpalsToken();
      if (authenticationToken != null)
         {
         // settings is dereferenced here, so this path needs non-null settings even though
         // onPostExecute checks for null.
         GPALSResponse<GPALS_ApiSingleResponseBody> response = GPALS_LIB.setLoggingLevel(authenticationToken, loggingRequest, settings
            .getDeviceId(), loggingLevel);
         Throwable systemException = response.systemException;
         // Only an AuthenticationException falls through to null; any other outcome returns
         // response.isSuccess().
         if (systemException == null || !(systemException instanceof AuthenticationException))
            {
            return response.isSuccess();
            }
         }
      return null;
      }
   }
