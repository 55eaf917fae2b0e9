/*
 * Handles the result of a load started from the device settings screen. Failure and cancel only
 * write a log line. Success marks COPPA video calling as accepted on the shared session profile
 * and shows a full-screen confirmation dialog. It then starts a VideoCallingTask for the
 * fragment's device behind a progress dialog.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

public final class CoppaConsentCallback implements LoadCallback {
    /**
     * Supplies both the activity that hosts the dialog and the deviceId sent to the task.
     */
    public final DeviceSettingsFragment fragment;

    public CoppaConsentCallback(DeviceSettingsFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    @Override // unnamed.LoadCallback
    public final void onFailure2() {
        Logger.log("onFailure()");
    }

    @Override // unnamed.LoadCallback
    public final void onSuccess() {
        SessionManager sessionManager = GizmoApp.sessionManager;
        // The flag is changed on the session's in-memory profile, then handed back through
        // setProfile so the session takes the updated object.
        sessionManager.accountProfile.setCoppaVideoCallingAccepted(true);
        sessionManager.setProfile(sessionManager.accountProfile);
        DeviceSettingsFragment deviceFragment = this.fragment;
        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(deviceFragment.getActivity());
        builder.layoutMode = WindowDisplayMode.FullScreen;
        builder.setCustomLayoutId(R.layout.dialog_video_calling_coppa_accepted);
        InteractBoxDialog interactBoxDialogCreate = builder.create();
        interactBoxDialogCreate.show();
        EnhancedButton enhancedButton = (EnhancedButton) interactBoxDialogCreate.findViewById(R.id.btnOk);
        // If the inflated layout has no btnOk view, the dialog is still shown but gets no OK click
        // handler.
        if (enhancedButton != null) {
            enhancedButton.setOnClickListener(new ClickDispatcher4(interactBoxDialogCreate, 5));
        }
        FragmentActivity activity = deviceFragment.getActivity();
        String str = deviceFragment.deviceId;
        DelegatingCallback3 delegatingCallback3 = new DelegatingCallback3(this, 6);
        // The task gets the activity, the fragment's deviceId and true, and reports through a
        // DelegatingCallback3 that wraps this callback with code 6.
        CommonUtils.showProgressDialogAndRun(activity, 0, 0, new VideoCallingTask(delegatingCallback3, activity, str, true));
    }

    @Override // unnamed.LoadCallback
    public final void onCancel() {
        Logger.log("onAbort()");
    }
}
