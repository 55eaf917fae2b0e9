/*
 * Reacts to the outcome of a load started elsewhere for the COPPA consent activity. Failure and
 * cancellation only write a log line. Success opens a full-screen dialog built from a custom
 * layout and wires its OK button to a click handler that receives this callback and the dialog.
 */
package unnamed;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.flow.coppaconsent.CoppaConsentActivity;
import com.cybemex.gizmopal.R;

public final class CoppaCodeVerifyCallback implements LoadCallback {
    public final CoppaConsentActivity activity;

    public CoppaCodeVerifyCallback(CoppaConsentActivity coppaConsentActivity) {
        this.activity = coppaConsentActivity;
    }

    @Override // unnamed.LoadCallback
    public final void onFailure2() {
        Logger2.logMessage("onFailure()");
    }

    @Override // unnamed.LoadCallback
    public final void onCancel() {
        Logger2.logMessage("onAbort()");
    }

    @Override // unnamed.LoadCallback
    public final void onSuccess() {
        CoppaConsentActivity coppaConsentActivity = this.activity;
        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(coppaConsentActivity);
        // Full-screen mode is set on the builder before create() so that the built dialog is
        // created with it.
        builder.layoutMode = WindowDisplayMode.FullScreen;
        builder.setCustomLayoutId(R.layout.dialog_january_2023_coppa_accepted);
        InteractBoxDialog interactBoxDialogCreate = builder.create();
        interactBoxDialogCreate.show();
        EnhancedButton enhancedButton = (EnhancedButton) interactBoxDialogCreate.findViewById(R.id.btnOk);
        // findViewById returns null when no view with this id is present, and in that case no
        // click handler is attached and the dialog stays open with nothing to dismiss it from that
        // button.
        if (enhancedButton != null) {
            enhancedButton.setOnClickListener(new ClickHandler8(this, interactBoxDialogCreate));
        }
    }
}
