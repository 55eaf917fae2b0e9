package unnamed;

import android.view.View;

/**
 * The FOTA dialog's save button under "choose a later time": asks the watch to install its update
 * laterHours from now.
 */
public final class SaveLaterClickListener implements View.OnClickListener {
    public final int laterHours;
    public final FotaManager fotaManager;
    public final String deviceId;

    public SaveLaterClickListener(int laterHours, FotaManager fotaManager, String deviceId) {
        this.laterHours = laterHours;
        this.fotaManager = fotaManager;
        this.deviceId = deviceId;
    }

    @Override
    public final void onClick(View view) {
        new FotaAsyncTask(this.fotaManager, this.deviceId, this.laterHours).execute(new Void[0]);
    }
}
