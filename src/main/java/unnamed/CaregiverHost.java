package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_contacts.EditBuddiesAccessFragment;

/**
 * Callbacks of the contact screens, told apart by kind. host is the object the callback acts on.
 * Kind 0: a message box of the add-contact form could not be shown. Kind 2: the buddies of
 * {@link EditBuddiesAccessFragment} changed, its save button follows. Kind 11: the selection
 * model of {@link StartAddingContactFragment}'s avatar list, which reads host. Kind 7: the gallery
 * backup switch of a MediaGalleryActivity answered; its header follows on the main thread.
 */
public final class CaregiverHost implements GenericMessageBox.OnFailureListener2, PermissionListener, Sink {
    public final Object host;
    public final int kind;

    public CaregiverHost(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onFailure() {
        switch (kind) {
            case 0:
                // The form stays as it is; Next was enabled again when the check finished.
                Logger2.warn("the band message could not be shown");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPermissionResult(boolean permitted) {
        switch (kind) {
            case 2: {
                EditBuddiesAccessFragment fragment = (EditBuddiesAccessFragment) host;
                if (fragment.binding != null) {
                    fragment.binding.saveButton.setEnabled(permitted);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void receive(Object event) {
        switch (kind) {
            case 7:
                AppUtils.runOnMainThread(new MultiTaskRunnable(7, host, event));
                break;
            default:
                break;
        }
    }
}
