/*
 * Dialog warning that a device's media backup limit was exceeded. When shown, it clears the
 * device's must-show flag and saves the device. When dismissed, it removes the device from the
 * stored set of concerned devices and passes each remaining ID on. The title and description views
 * collapse to zero height when their text is empty. device must be set before the dialog shows, or
 * both the show and dismiss handling are skipped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmopal.R;

import java.util.HashSet;
import java.util.Set;

public final class MediaLimitExceededDialog extends GenericMessageDialog {

    public MediaLimitExceededDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
    }

    @Override
    public final void manualDismiss() {
        // Any failure while updating preferences is logged. The finally block still dismisses the
        // dialog.
        try {
            if (device != null) {
                // Copied into a new set because the set returned by SharedPreferences must not be
                // modified in place.
                final Set<String> existingSet = new HashSet<>(AppPreferences.getMainPrefs().getStringSet("media_limit_exceeded_concerned_devices", new HashSet<>()));
                existingSet.remove(device.getDeviceId());
                AppPreferences.getMainPrefs().edit().putStringSet("media_limit_exceeded_concerned_devices", existingSet).apply();
                // Set even when the device ID was not in the stored set.
                DashboardTabFragment.instance.mediaBackupLimitShown = true;
                existingSet.forEach(new MediaBackupLimitConsumer());
            }
        } catch (Exception e) {
            Logger2.i(e, "Caught:");
        } finally {
            super.manualDismiss();
        }
    }

    @Override
    public final void onShowing() {
        if (device != null) {
            // Clearing this flag and saving through the repository stops the same device from
            // raising the dialog again.
            device.setMediaBackupLimitExceededMustShown(false);
            GizmoApp.getRepository().updateDevice(device);
        }
    }

    @Override
    public final void updateCloseButton(boolean must) {
        super.updateCloseButton(must);
        if (dialog != null) {
            View warningLayer = dialog.findViewById(R.id.warning_layer);
            if (warningLayer != null) {
                // The listener is attached each time the close button is updated, replacing any
                // earlier click listener on the warning layer.
                warningLayer.setOnClickListener(new ViewClickDispatcher(this, 14));
            }
        }
    }

    /**
     * Optional title. Null or empty collapses the title view instead of showing blank text.
     */
    @Nullable
    public String titleText;

    @Override
    public final void updateMessage() {
        if (dialog != null) {
            ViewGroup.LayoutParams lp;

            TextView titleTextView = dialog.findViewById(R.id.genericTitle);
            if (titleTextView != null) {
                if (!TextUtils.isEmpty(titleText)) {
                    titleTextView.setText(titleText);
                } else {
                    lp = titleTextView.getLayoutParams();
                    // Height 0 hides the view but keeps it in the layout, unlike View.GONE.
                    lp.height = 0;
                    titleTextView.setLayoutParams(lp);
                }
            }

            TextView tv = dialog.findViewById(R.id.genericDescription);
            if (tv != null) {
                if (!TextUtils.isEmpty(messageText)) {
                    tv.setText(messageText);
                } else {
                    lp = tv.getLayoutParams();
                    lp.height = 0;
                    tv.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * The device this warning is about. If it is null, onShowing and manualDismiss leave
     * preferences and the repository untouched.
     */
    public DeviceDataEntity device;
}
