/*
 * Builds a Dialog with the save_share_content layout in a bottom-message style, and places its
 * window full-width at the bottom, centered horizontally. The listener and callback fields start
 * null, and nothing in this class sets them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmopal.R;

public final class SaveShareDialog {
    @Nullable
    public SaveMediaAction listener;
    @Nullable
    public ShareMediaAction callback;
    @NonNull
    public final Dialog dialog;

    public SaveShareDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.AlertDialogViewBottomMessage);
        this.dialog = dialog;
        dialog.setContentView(R.layout.save_share_content);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The y value is an offset measured from the bottom edge.
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // With bottom gravity, a negative y moves the window 100 pixels lower than flush with the
        // bottom edge.
        attributes.y = -100;
        window.setAttributes(attributes);
    }
}
