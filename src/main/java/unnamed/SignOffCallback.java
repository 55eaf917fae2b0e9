/*
 * Dialog action that logs and then signs the user out through TokenSessionManager, using the
 * application context.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;

public final class SignOffCallback implements GenericMessageBox.OnActionListener {
    @Override // com.norveno.shared.interactBoxes.GenericMessageBox.OnActionListener
    public final void onAction() {
        Logger2.notice("🚫🌐 user setAndRaise to sign off ...");
        TokenSessionManager.signOut(GizmoApp.instance.appContext);
    }
}
