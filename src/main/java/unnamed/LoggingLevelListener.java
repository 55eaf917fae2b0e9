/*
 * Handles a logging-level radio button on the maintenance screen by dismissing any open message
 * box on the activity. When the chosen level differs from the selected device's current one, it
 * writes the level into the device settings and runs SetLoggingLevelTask behind a progress dialog,
 * with a PostValueCallback that carries the level. The activity's count observer is registered
 * afterwards in every case.
 */
package unnamed;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.maintenance.RadioListAdapter;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;

public final class LoggingLevelListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioListAdapter.ItemListener presenter;
    public final int level;

    public LoggingLevelListener(MultiCallback2 presenter, int level) {
        this.presenter = presenter;
        this.level = level;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The presenter must be a MultiCallback2 whose target is the MaintenanceActivity, or these
        // casts throw.
        MaintenanceActivity activity = (MaintenanceActivity) ((MultiCallback2) presenter).target;
        int screenId = MaintenanceActivity.screenId;
        GenericMessageBox box = activity.messageBox;
        if (box != null) {
            Dialog dialog = box.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.messageBox = null;
        }
        DeviceListViewModel viewModel = activity.viewModel;
        LiveData count = viewModel.count;
        int currentLevel = viewModel.selectedDevice.getDeviceSettings().getDeviceLoggingLevel();
        int targetLevel = this.level;
        // Checking the level already in effect, say 2 when the device already logs at 2, sends
        // nothing to the device.
        if (targetLevel != currentLevel) {
            viewModel.selectedDevice.getDeviceSettings().setDeviceLoggingLevel(targetLevel);
            BundleTaskContinuation loader = viewModel.loader;
            PhoneNumber mdn = viewModel.selectedDevice.getDevice().getMdn();
            DeviceSettingsEntity deviceSettings = viewModel.selectedDevice.getDeviceSettings();
            PostValueCallback callback = new PostValueCallback(viewModel, targetLevel);
            // getClass() throws NullPointerException here if the loader is null, before any
            // progress dialog appears.
            loader.getClass();
            CommonUtils.showProgressDialogAndRun(activity, 0, 0, new SetLoggingLevelTask(loader, mdn, deviceSettings, targetLevel, callback));
        }
        count.observe(activity, activity.countObserver);
    }
}
