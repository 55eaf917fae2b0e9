/*
 * Failure listener for a message box that signs the given activity out through the token session
 * manager. The stored option is kept, but option 0 and every other value lead to the same sign-out
 * call.
 */
package unnamed;

import android.app.Activity;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class ActivityCloseAction implements GenericMessageBox.OnFailureListener2 {

    public final int option;
    public final Activity activity;

    public ActivityCloseAction(Activity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        switch (option) {
            case 0:
                TokenSessionManager.signOut(this.activity);
                break;
            default:
                TokenSessionManager.signOut(this.activity);
                break;
        }
    }
}
