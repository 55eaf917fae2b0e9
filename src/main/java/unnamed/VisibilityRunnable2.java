/*
 * Runs one of two visibility changes picked by mode, casting target to match. Mode 0 shows or
 * hides the progress bar of the group creation screen; any other mode toggles the watch icon on a
 * contact row's photo.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.manage_contacts.KidPermissionsAdapter;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;

/**
 * Shows or hides a view of the target; mode 0 targets the group creation screen, any other mode a contact item.
 */
public final class VisibilityRunnable2 implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean visible;

    public VisibilityRunnable2(int mode, Object target, boolean visible) {
        this.mode = mode;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                View progressbar = ((ChatGroupCreateActivity) target).binding.progressBar;
                // Hiding uses GONE, so the bar gives up its layout space instead of only turning
                // invisible.
                final int visableValue = (visible ? View.VISIBLE : View.GONE);
                progressbar.setVisibility(visableValue);
                break;
            default:
                LayoutContactKidPermissionsItemBinding binding = ((KidPermissionsAdapter.PermissionViewHolder) target).binding;
                // A holder with no binding is skipped without error.
                if (binding != null) {
                    binding.roundedPhoto.setWatchIconVisible(visible);
                }
                break;
        }
    }
}
