/*
 * Runnable whose work is chosen by mode. Mode 0 replaces the stored account profile in the
 * FamilyRepository database, then releases a SharedLock for threads waiting on it. Any other mode
 * marks a kid as locating and registers a KizonCommand for LOCATION_UPDATED with
 * PushNotificationHandler. It then blocks until a response arrives or the wait ends, and finally
 * saves the reported location or clears the locating mark. That path blocks the calling thread for
 * the wait, and for GW3 devices for another five seconds.
 */
package unnamed;

import static java.util.Objects.nonNull;

import android.os.SystemClock;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.Calendar;

public final class KidTask implements Runnable {
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;

  public KidTask(Object first, int mode, Object second, Object third) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0 -> {
        var pr1 = (FamilyRepository) first;
        var profile = (AccountProfileEntity) second;
        var lock = (SharedLock) third;
        AppDatabase db1 = pr1.database;
        // Clearing before inserting leaves only the given profile, and the release follows both
        // steps, so waiters resume after the new row is written.
        db1.accountProfileDao().clearProfile();
        db1.accountProfileDao().insert(profile);
        // разблокировать ожидающих сохранения профиля
        lock.sync.releaseShared(1);
      }

      default -> {
        var child = (String) first;
        var kid = (String) second;
        var spec = (DeviceModel) third;

        // first is the ID used for findKid and saveLocation; second goes into the KizonCommand. If
        // no kid is found, nothing else runs.
        KidData kid1 = GizmoApp.getRepository().findKid(child);
        if (nonNull(kid1)) {
          KidDataEntity data = kid1.getKidData();
          // An existing locating mark is kept as it is, so its timestamp is not renewed.
          if (!data.isLocating()) {
            data.setLocating(Calendar.getInstance().getTimeInMillis());
            GizmoApp.getRepository().updateKid(data);
          }

          // ожидание ответа на команду через PushNotificationHandler.
          var command = new KizonCommand<LocationNotificationResponse>(NotificationType.LOCATION_UPDATED, kid);
          var bus = PushNotificationHandler.Holder.INSTANCE;
          // Registered before either wait and unregistered after it, whichever wait path runs.
          bus.register(command);
          if (spec.useCommand()) {
            command.waitDefault();
          } else {
            // Devices that do not use the command path wait up to 1000 * 90 = 90000 ms.
            KizonCommand.waitFor(command, 1000 * 90L);
          }
          bus.unregister(command);

          if (spec.belongsToGW3Family()) {
            // For GW3 devices the locating mark is cleared five seconds after the wait, whether or
            // not a response came.
            SystemClock.sleep(5000);
            KidData kid2 = GizmoApp.getRepository().findKid(child);
            if (nonNull(kid2)) {
              KidDataEntity data2 = kid2.getKidData();
              data2.setLocating(false);
              GizmoApp.getRepository().updateKid(data2);
            }
          }

          if (command.responseReceived) {
            // время в секундах переводится в миллисекунды
            if ((String.valueOf(command.response.deviceTime)).length() == 10) {
              command.response.deviceTime = command.response.deviceTime * 1000;
            }

            var pos = LocationEntity.initLocationWithAddress(command.response);

            GizmoApp.getRepository().saveLocation(pos, child, false);
          } else {
            // очистить признак определения местонахождения,
            // если никакого ответа не поступало.
            KidData kid2 = GizmoApp.getRepository().findKid(child);
            // Cleared only when isLocatingWithoutTimeStamp is true; other locating states are left
            // as they are.
            if (nonNull(kid2) && kid2.getKidData().isLocatingWithoutTimeStamp()) {
              KidDataEntity kidData2 = kid2.getKidData();
              kidData2.setLocating(false);
              GizmoApp.getRepository().updateKid(kidData2);
            }
          }
        }
      }
    }
  }
}
