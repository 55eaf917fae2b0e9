/*
 * Handles the update button in a firmware update dialog. It closes the dialog and builds
 * notification extras from the update response. If the device is known locally, it shows an
 * "update available" notification carrying those extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

public final class FotaUpdateClickListener implements View.OnClickListener {

   public final FotaManager dialogHolder;
   public final DeviceUpdateResponse bundleSource;
   public final String deviceMdn;
   public final Activity activity;

   public FotaUpdateClickListener(FotaManager dialogHolder, DeviceUpdateResponse bundleSource, String deviceMdn, Activity activity) {
      this.dialogHolder = dialogHolder;
      this.bundleSource = bundleSource;
      this.deviceMdn = deviceMdn;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // The dialog is dismissed even when no device matches the MDN.
      this.dialogHolder.dialog.dismiss();
      Bundle extras = new Bundle();
      FotaManager.putFotaExtras(extras, this.bundleSource);
      DeviceData deviceData = GizmoApp.getRepository().getDeviceByMdn(this.deviceMdn);
      // An unknown MDN ends the click without a notification.
      if (deviceData != null) {
         PushNotificationHandler bus = PushNotificationHandler.Holder.INSTANCE;
         Object[] formatArgs1 = new Object[0];
         Context context = this.activity;
         // Both strings are formatted with empty argument arrays, one through FotaManager and one
         // through the activity's resources.
         String title = FotaManager.getFormattedString(context, R.string.fota_notification_update_available_title, formatArgs1);
         Object[] formatArgs2 = new Object[0];
         String message = context.getResources().getString(R.string.fota_notification_update_available_message, formatArgs2);
         PhoneNumber device = deviceData.getDevice().getMdn();
         bus.getClass();
         PushNotificationHandler.showNotification(false, context, title, message, device, extras);
      }
   }
}
