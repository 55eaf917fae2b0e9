/*
 * Handles a click on one row of one of two adapters, chosen by mode. Mode 0 treats the adapter as
 * a GalleryAdapter and, when it has a listener, posts a TaskRunnable6 for the row to the main
 * thread. Any other mode treats it as a QuietTimeAdapter and deletes that row's quiet time from
 * its device behind a progress dialog. The adapter passed in must match the mode's cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * 0 selects gallery handling, and every other value selects quiet-time deletion.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Row index fixed when the listener is created and read only at click time.
     */
    public final int position;

    public ClickHandler3(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            QuietTimeAdapter quietTimeAdapter = (QuietTimeAdapter) this.adapter;
            DeviceSettingsFragment deviceSettingsFragment = quietTimeAdapter.fragment;
            // Without a hosting fragment there is no context or device to delete for, so the click
            // is ignored.
            if (deviceSettingsFragment == null) {
                return;
            }
            QuietTimeEntity quietTimeEntity = quietTimeAdapter.quietTimes.get(position);
            Context context = deviceSettingsFragment.getContext();
            DeviceEntity device = deviceSettingsFragment.deviceData.getDevice();
            // The task receives the device, the quiet time and a callback bound to the same
            // fragment and entity.
            CommonUtils.showProgressDialogAndRun(context, 0, 0, new DeleteQuietTimeTask(device, quietTimeEntity, new QuietTimeDeleteCallback(deviceSettingsFragment, quietTimeEntity), context));
        } else {
            GalleryAdapter galleryAdapter = (GalleryAdapter) this.adapter;
            if (galleryAdapter.listener != null) {
                AppUtils.postToMainThread(new TaskRunnable6(galleryAdapter, position, 1));
            }
        }
    }
}
