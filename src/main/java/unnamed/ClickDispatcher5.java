/*
 * Serves several click handlers through one listener: the type fixed at construction decides how
 * host and extra are cast and what a click does. Type 0 runs an optional operation and then closes
 * its dialog, type 1 opens contact permissions, and any other type shares the preview's media
 * through a chooser. Host and extra must match the type, or the cast throws ClassCastException on
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 and 1 are explicit, and every other value reaches the
     * media-sharing branch.
     */
    public final int type;
    public final Object host;
    public final Object extra;

    public ClickDispatcher5(final int type, final Object host, final Object extra) {
        this.type = type;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final BaseOperation baseOperation = (BaseOperation)this.host;
                final Dialog dialog = (InteractBoxDialog)this.extra;
                // A null operation is skipped, but the dialog is still dismissed.
                if (baseOperation != null) {
                    baseOperation.execute();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                final ContactsAdapter contactsAdapter = (ContactsAdapter)this.host;
                final ContactsAdapter.CaregiverGroup caregiverGroup = (ContactsAdapter.CaregiverGroup)this.extra;
                final ManageContactsFragment.ContactCallbacks fragmentRef = contactsAdapter.fragmentRef;
                // With no callback, or when the adapter is read-only, the click does nothing.
                if (fragmentRef != null && !contactsAdapter.isReadOnly) {
                    fragmentRef.openPermissions(caregiverGroup.profile);
                }
                return;
            }
            default: {
                final PreviewActivity previewActivity = (PreviewActivity)this.host;
                final Dialog dialog = (Dialog)this.extra;
                if (previewActivity.isVideo) {
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    // The fixed name in the cache directory means each video share overwrites the
                    // previous video file.
                    final File file = new File(previewActivity.getCacheDir(), "GizmoVideo.mp4");
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(previewActivity.mediaBytes);
                        fileOutputStream.close();
                    }
                    catch (IOException ex) {
                        Logger2.error(ex, "Caught:");
                    }
                    // The file is handed over as a FileProvider content URI; getUriForFile throws
                    // IllegalArgumentException if the cache location is not among the provider's
                    // configured paths.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(previewActivity, "com.cybemex.gizmopal.files", file));
                    previewActivity.startActivity(Intent.createChooser(intent, "Share Video"));
                    // Only the video branch reports the share back to the activity.
                    previewActivity.onVideoShared();
                }
                else {
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    // Image bytes go to a separate fixed name, so video and image shares don't
                    // overwrite each other.
                    final File file = new File(previewActivity.getCacheDir(), "GizmoPicture.jpg");
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(previewActivity.mediaBytes);
                        fileOutputStream.close();
                    }
                    catch (IOException ex) {
                        Logger2.error(ex, "Caught:");
                    }
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(previewActivity, "com.cybemex.gizmopal.files", file));
                    previewActivity.startActivity(Intent.createChooser(intent, "Share Image"));
                }
                // Reached after either branch, so the dialog closes once the chooser has been
                // started.
                dialog.dismiss();
                return;
            }
        }
    }
}
