/*
 * Syncs one device's notifications and locations in the background. It first clears the server's
 * notification history, then fetches notifications and locations newer than the stored last-synced
 * ids. After that it replaces the device's local notification and location rows. Any failed call
 * returns false before any database write, leaving local data as it was. The Boolean result
 * reaches onPostExecute, which calls onSuccess or onError.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationSyncTask implements AsyncWork {
   public final String deviceId;
   public final DeviceDataEntity deviceData;
   public final GizmoSimpleToken token;
   public final NotificationSyncCallback callback;

   public NotificationSyncTask(String deviceId, DeviceDataEntity deviceData, GizmoSimpleToken token, NotificationSyncCallback callback) {
      super();
      this.deviceId = deviceId;
      this.deviceData = deviceData;
      this.token = token;
      this.callback = callback;
   }

   @Override
   public final void onPostExecute(Object result) {
      Boolean success = (Boolean)result;
      NotificationSyncCallback callback = this.callback;
      if (success) {
         // Both callbacks receive null and get no further detail.
         callback.onSuccess(null);
      } else {
         callback.onError(null);
      }

   }

   @Override
   public final Object doInBackground() {
      String id = this.deviceId;
      ArrayList<NotificationEntity> data = new ArrayList<>();
      ArrayList<LocationEntity> locationData = new ArrayList<>();
      // A failed clear stops the sync before anything is fetched.
      GPALSResponse clearRes = GPALS_LIB.clearNotificationsHistory(id);
      if (!clearRes.isSuccess()) {
         return false;
      } else {
         DeviceDataEntity entity = this.deviceData;
         // If no notifications come back, this stays at the stored value and the same id is
         // written back.
         long lastSyncedId = entity.getLastSyncedNotificationId();
         GizmoSimpleToken token = this.token;
         GPALSResponse notificationsResponse = GPALS_LIB.getDeviceNotifications(id, lastSyncedId, true, token);
         if (!notificationsResponse.isSuccess()) {
            return false;
         } else {
            GPALS_ApiSingleResponseBody.NotificationList result = (GPALS_ApiSingleResponseBody.NotificationList)notificationsResponse.successPayload;
            List notifications = result.getResponseData().getNotifications();
            // Reversed in place, so the loop ends on the element that came first from the server,
            // and its id becomes the new last-synced id. Example: the list [c, b, a] becomes [a,
            // b, c], and lastSyncedId ends as c's id.
            Collections.reverse(notifications);

            for (NotificationResponse resp : (List<NotificationResponse>) notifications) {
               NotificationEntity e = new NotificationEntity(resp);
               data.add(e);
               lastSyncedId = resp.notificationId;
            }

            GPALSResponse locationsResponse = GPALS_LIB.getDeviceLocations(id, entity.getLastSyncedLocationId(), true, token);
            if (!locationsResponse.isSuccess()) {
               return false;
            } else {
               GPALS_ApiSingleResponseBody.LocationList locationResult = (GPALS_ApiSingleResponseBody.LocationList)locationsResponse.successPayload;
               List results = locationResult.getResponseData().getLocations();
               Collections.reverse(results);

               for(int i = 0; i < results.size(); ++i) {
                  LocationNotificationResponse item = (LocationNotificationResponse)results.get(i);
                  item.getLocateId();
                  item.deviceId = id;
                  // Multiplies the response object's time by 1000 in place.
                  item.time *= 1000L;
                  // Only the last ten locations of an incomplete page get an address lookup
                  if (results.size() >= locationResult.getResponseData().getLimit() || i <= results.size() - 11) {
                     locationData.add(LocationEntity.initLocationWithoutAddress(item));
                  } else {
                     locationData.add(LocationEntity.initLocationWithAddress(item));
                  }
               }

               FamilyRepository repository = GizmoApp.getRepository();
               AppDatabase database = repository.database;
               AppDatabase db = repository.database;
               // The notification id is saved first; each delete then insert replaces all of this
               // device's rows rather than merging them.
               database.devicesDao().updateLastSyncedNotificationId(id, lastSyncedId);
               db.notifDao().deleteData(id);
               db.notifDao().insertAllNew(data);
               db.devicesDao().deleteLocationsFromNotifs(id);
               db.devicesDao().addOrUpdateLocations(locationData);
               return true;
            }
         }
      }
   }
}
