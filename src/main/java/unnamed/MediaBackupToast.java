package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmopal.R;

/**
 * The dashboard's "media backup is on" toast (layout_toast_mediabackup). Its close button
 * dismisses it (ClickDispatcher kind 14); tapping the device card opens the device's backed-up
 * media (ClickHandler5 kind 10).
 */
public final class MediaBackupToast extends GenericMessageDialog {
    public final Activity activity;
    public DeviceDataEntity device;

    public MediaBackupToast(Activity activity, Context context, int themeRes) {
        super(context, R.layout.layout_toast_mediabackup, themeRes);
        this.activity = activity;
    }

    @Override
    public final void updateCloseButton(boolean show) {
        super.updateCloseButton(show);
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            View close = dialog.findViewById(R.id.closeDialog);
            if (close != null && show) {
                close.setOnClickListener(new ClickDispatcher(this, 14));
            }
            View card = dialog.findViewById(R.id.dashboardDeviceView);
            if (card != null) {
                card.setOnClickListener(new ClickHandler5(this, 10));
            }
        }
    }

    public final void dismiss() {
        dismissDialog();
    }

    /** Opens the media gallery of the toast's device, then closes the toast. */
    public final void onActionClicked() {
        dismissDialog();
        if (activity == null || device == null) {
            return;
        }
        Intent intent = new Intent(activity, MediaGalleryActivity.class);
        intent.putExtra("device_id", device.getDeviceId());
        activity.startActivity(intent);
    }
}
