/*
 * On each change, refills the shared notifications list with entries whose timestamp formats to
 * today's day string, then republishes the mediator's current device paired with that list. The
 * device is also written into the shared one-element array. Nothing is published until the
 * mediator already holds a pair with a non-null device.
 */
package unnamed;

import android.util.Pair;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An observer that keeps only today's notifications and republishes them together with the selected device.
 *
 */
public final class TodayNotificationsObserver implements Observer<List<NotificationEntity>>
   {
   //	Public variables
   /**************************************/

   public final ArrayList<NotificationEntity> notifications;

   public final MediatorLiveData<Pair<DeviceData, List<NotificationEntity>>> deviceLiveData;

   /**
    * One-element array shared with the creator, so the latest device is visible outside the
    * observer.
    */
   public final DeviceData[] selectedDevice;



   //	Construction
   /**************************************/

   /**
    * Constructor
    */
   public TodayNotificationsObserver(MediatorLiveData<Pair<DeviceData, List<NotificationEntity>>> dataHandle,
                              ArrayList<NotificationEntity> dataList,
                              DeviceData[] deviceData)
      {
      notifications = dataList;
      deviceLiveData = dataHandle;
      selectedDevice = deviceData;
      }

   //	Overrides from Observer
   /**************************************/

   @Override
   public void onChanged(List<NotificationEntity> updatedNotifications)
      {
      // Cleared in place; the published Pair holds this same list object, so pairs emitted earlier
      // see the new contents too.
      notifications.clear();

      //  Get all notifications received today
      if(updatedNotifications != null)
         {
         for(NotificationEntity n : updatedNotifications)
            {
            // Compares formatted day strings, so "today" follows the pattern and time zone of
            // AlertFormatter.dayFormat; a null input leaves the list empty.
            if(AlertFormatter.dayFormat.format(new Date(n.getTimeStamp())).equals(AlertFormatter.today()))
               {
               notifications.add(n);
               }
            }
         }

      //  Pass the updated notifications to the data handle
      if (deviceLiveData.getValue() != null && deviceLiveData.getValue().first != null)
         {
         // The device comes from the mediator's own value, so only the list changes in the
         // re-emitted pair.
         selectedDevice[0] = deviceLiveData.getValue().first;
         deviceLiveData.setValue(new Pair<>(selectedDevice[0], notifications));
         }
      }
   }
