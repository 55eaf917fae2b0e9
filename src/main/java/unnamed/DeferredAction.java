package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_media_backup.DeleteMediaRunner;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryLoadCallback;
import com.cybemex.gizmopal.R;

/**
 * Message-box action whose behavior is chosen by kind; target and argument must have the types
 * that branch casts to.
 */
public final class DeferredAction implements GenericMessageBox.OnActionListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void execute() {
        // kind selects which action this instance runs
        switch (this.kind) {
            // Kind 0 expects a Context target and a TrimmedString argument.
            case 0:
                ForgotPasswordDialog.create((Context) this.target, (TrimmedString) this.argument).show2();
                break;
            // Every other kind expects a MediaGalleryBottomBarFragment target and a
            // CopaResendAction argument.
            default: {
                MediaGalleryBottomBarFragment fragment = (MediaGalleryBottomBarFragment) this.target;
                CopaResendAction info = (CopaResendAction) this.argument;
                final Context context = fragment.getContext();
                // The fragment may already be detached; if so, the deletion is only logged and
                // skipped.
                if (context == null) {
                    Logger2.log("can't delete media(s) as context is null!");
                    return;
                }
                MediaGalleryLoadCallback callback = new MediaGalleryLoadCallback(fragment, context, info);
                CommonUtils.showProgressDialogAndRun(context, R.string.gallery_delete_processing_title, 0,
                        new DeleteMediaRunner(info, callback));

            }
        }
    }
}
