package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;

public final class FotaRetryClickListener implements View.OnClickListener {
   public final DeviceData device;
   public final String deviceId;
   public final FotaManager fotaManager;

   public FotaRetryClickListener(FotaManager fotaManager, DeviceData device, String deviceId) {
      this.fotaManager = fotaManager;
      this.device = device;
      this.deviceId = deviceId;
   }

   public final void onClick(View view) {
      // GP3, ZW20 and GW3 family devices close the dialog and check for a firmware update. Every
      // other device starts a FotaAsyncTask instead.
      if (!DeviceData.deviceBelongsTo(this.device, DeviceModel.FamilyGP3) && !DeviceData.deviceBelongsTo(this.device, DeviceModel.FamilyZW20) && !DeviceData.deviceBelongsTo(this.device, DeviceModel.FamilyGW3)) {
         (new FotaAsyncTask(this.fotaManager, this.deviceId, 0)).execute(new Void[0]);
      } else {
         this.fotaManager.dismissDialog();
         this.fotaManager.checkFotaUpdate(this.deviceId, false);
      }

   }
}
