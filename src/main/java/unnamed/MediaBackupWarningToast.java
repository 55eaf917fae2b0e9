/*
 * Shows a media-backup warning dialog tied to one device, building on GenericMessageDialog. When
 * the dialog appears, it clears the device's must-show flag and saves the device. Title and
 * description are filled in or collapsed. A manual dismiss removes the device id from the stored
 * set of concerned devices before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmopal.R;

import java.util.HashSet;
import java.util.Set;

public final class MediaBackupWarningToast
        extends GenericMessageDialog {
    @Override
    public final void updateCloseButton(boolean enable) {
        super.updateCloseButton(enable);
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            View layer = dialog.findViewById(R.id.warning_layer);
            if (layer != null) {
                // Each call installs a new listener on the warning layer, replacing the previous
                // one. If the dialog or the layer is missing, nothing is set.
                layer.setOnClickListener(new ClickDispatcher3(this, 17));
            }
        }
    }

    @Override
    public final void updateMessage() {
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            TextView v = dialog.findViewById(R.id.genericTitle);
            if (v != null) {
                if (!TextUtils.isEmpty(this.title)) {
                    v.setText(this.title);
                } else {
                    // An empty or null title shrinks the view to zero height rather than leaving a
                    // blank gap. The description below gets the same treatment.
                    ViewGroup.LayoutParams l = v.getLayoutParams();
                    l.height = 0;
                    v.setLayoutParams(l);
                }
            }
            v = this.dialog.findViewById(R.id.genericDescription);
            if (v != null) {
                if (!TextUtils.isEmpty(this.messageText)) {
                    v.setText(this.messageText);
                } else {
                    ViewGroup.LayoutParams l = v.getLayoutParams();
                    l.height = 0;
                    v.setLayoutParams(l);
                }
            }
        }
    }

    @Override
    public final void manualDismiss() {
        try {
            if (this.device != null) {
                // The stored set is copied before removal, because a set returned by
                // SharedPreferences must not be modified in place.
                Set<String> preferences = new HashSet<>(AppPreferences.getMainPrefs()
                        .getStringSet("media_warning_concerned_devices", new HashSet<>()));
                preferences.remove(this.device.getDeviceId());
                AppPreferences.getMainPrefs().edit().putStringSet("media_warning_concerned_devices",
                        preferences).apply();
                // Flags the warning as shown on the dashboard, then hands each remaining device id
                // to ConcernedDeviceConsumer.
                DashboardTabFragment.instance.mediaBackupWarningShown = true;
                preferences.forEach(new ConcernedDeviceConsumer());
            }
        } catch (Exception ex) {
            // Errors are logged and swallowed. The finally block makes the base dismissal run even
            // after an exception.
            Logger2.error(ex, "Caught:", new Object[0]);
        } finally {
            super.manualDismiss();
        }
    }

    @Nullable
    public String title;
    public DeviceDataEntity device;

    public MediaBackupWarningToast(Context context, int drawableResId, int dialogThemeResId) {
        super(context, drawableResId, dialogThemeResId);
    }

    @Override
    public final void onShowing() {
        if (this.device != null) {
            // Clears the must-show flag and writes the device back through the app repository.
            // When no device is set, nothing is stored.
            this.device.setMediaBackupLimitExceededMustShown(false);
            GizmoApp.getRepository().updateDevice(this.device);
        }
    }
}
