/*
 * Warning dialog over GenericMessageDialog. It fills its title and description from fields,
 * collapses either one to zero height when empty, and wires a click handler on the warning layer.
 * Dismissing it first marks the attached device's quiet-mode toast as closed and stores that
 * through the data manager. Only then does the base class close the dialog.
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

public final class DeviceWarningDialog extends GenericMessageDialog {
    public DeviceDataEntity device;
    @Nullable
    public String title;

    @Override
    public final void dismissDialog() {
        // Without a device only the base dismissal runs. A failing update is logged and does not
        // stop the dialog from closing.
        if (this.device != null) {
            try {
                this.device.setQuietModeToastClosed(true);
                GizmoApp.getDataManager().updateDeviceData(this.device);
            } catch (Exception e) {
                Logger2.i(e, "Caught:");
            }
        }
        super.dismissDialog();
    }

    @Override
    public final void updateCloseButton(boolean z) {
        super.updateCloseButton(z);
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            // Either the dialog or the warning layer may be null, in which case no listener is
            // set; the base update runs in every case.
            View findViewById = dialog.findViewById(R.id.warning_layer);
            if (findViewById != null) {
                findViewById.setOnClickListener(new ClickDispatcher6(this, 11));
            }
        }
    }

    @Override
    public final void updateMessage() {
        if (this.dialog != null) {
            TextView textView = (TextView) this.dialog.findViewById(R.id.genericTitle);
            if (textView != null) {
                // TextUtils.isEmpty treats a null title the same as an empty one.
                if (!TextUtils.isEmpty(this.title)) {
                    textView.setText(this.title);
                } else {
                    // No title: collapse the view
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    layoutParams.height = 0;
                    textView.setLayoutParams(layoutParams);
                }
            }
            TextView textView2 = (TextView) this.dialog.findViewById(R.id.genericDescription);
            if (textView2 != null) {
                // The description follows the same rule: set its text when present, otherwise give
                // it height 0 so it takes no space.
                if (!TextUtils.isEmpty(this.messageText)) {
                    textView2.setText(this.messageText);
                    return;
                }
                ViewGroup.LayoutParams layoutParams2 = textView2.getLayoutParams();
                layoutParams2.height = 0;
                textView2.setLayoutParams(layoutParams2);
            }
        }
    }

    public DeviceWarningDialog(Context context, int i, int i2) {
        super(context, i, i2);
    }
}
