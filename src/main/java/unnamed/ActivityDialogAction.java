/*
 * Acts as both the action listener and the failure listener of a message box, so either callback
 * runs the same choice. Option 0 signs the activity out; any other option restarts the app from
 * that activity.
 */
package unnamed;

import android.app.Activity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;

public final class ActivityDialogAction implements GenericMessageBox.OnFailureListener2, GenericMessageBox.OnActionListener {

    public final int option;
    public final Activity activity;

    public ActivityDialogAction(Activity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Delegating here keeps the primary action and the failure path identical.
        onFailure();
    }

    @Override
    public final void onFailure() {
        switch (option) {
            case 0:
                TokenSessionManager.signOut(this.activity);
                break;
            default:
                GizmoApp.restartApp(this.activity);
                break;
        }
    }
}
