/*
 * Serves as both an activity-result callback and a Sink. onActivityResult branches on kind: it
 * closes the group-creation screen, continues the landing flow after the notification prompt, or,
 * for a camera requester, starts a capture into a new MediaStore image or reports missing
 * permissions. receive instead posts a backup toast built from the stored fragment and enabled
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Routes an activity result to one of three targets chosen by kind; target must be of the type its
 * kind expects, or the cast throws ClassCastException. Built with a DeviceSettingsFragment and the
 * requested backup state, it is instead the sink of the media backup toggle's result.
 */
public final class ResultDispatcher implements ActivityResultCallback, Sink {

    /**
     * Kinds 0 and 1 select the chat and landing branches; any other value, including the -1 set by
     * the fragment constructor, takes the camera branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Only the fragment constructor sets this; the kind constructor leaves it false.
     */
    public final boolean enabled;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = false;
    }

    public ResultDispatcher(DeviceSettingsFragment fragment, boolean enabled) {
        this.kind = -1;
        this.target = fragment;
        this.enabled = enabled;
    }

    /**
     * obj must be a SettingChangeResult. The toast work is posted to the main thread.
     */
    @Override
    public final void receive(Object obj) {
        AppUtils.runOnMainThread(new ShowBackupToastRunnable((DeviceSettingsFragment) target, (SettingChangeResult) obj, enabled));
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 0 expects an ActivityResult; every other kind expects a Boolean permission result.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChatGroupCreateSelectActivity activity = (ChatGroupCreateSelectActivity) obj;
                ActivityResult activityResult = (ActivityResult) result;
                // The getClass call changes nothing but throws NullPointerException when the
                // target is null.
                activity.getClass();
                // Only result code 4 closes this screen and passes RESULT_OK to its caller;
                // any other code leaves it open.
                if (activityResult.getResultCode() == 4) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
                return;
            case 1:
                LandingActivity landingActivity = (LandingActivity) obj;
                Boolean isGranted = (Boolean) result;
                StartupState landingStep = LandingActivity.landingStep;
                landingActivity.getClass();
                if (isGranted) {
                    Logger2.info("PostNotification granted");
                } else {
                    Logger2.info("PostNotification denied");
                }
                // Both outcomes set signInState to noMoreAsk and continue landing; only the log
                // line depends on the grant.
                GizmoApp.session.signInState = SessionManager.SignInState.noMoreAsk;
                landingActivity.continueLanding();
                return;
            default:
                CameraCaptureRequester cameraCaptureRequester = (CameraCaptureRequester) obj;
                Boolean isGranted2 = (Boolean) result;
                Fragment fragment = cameraCaptureRequester.fragment;
                if (isGranted2) { // permission granted, proceed with taking the picture
                    // Without a launcher to start the camera, the grant leads only to an error
                    // log.
                    if (cameraCaptureRequester.callback == null) {
                        Logger2.error("Unable to takePictureFromCamera!");
                        return;
                    }
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Nothing happens if the fragment has no context or no installed app can
                    // handle the capture intent.
                    if (fragment.getContext() != null && takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        ContentResolver resolver = fragment.getContext().getContentResolver();
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                        String imageFileName = "JPEG_" + timeStamp + "_.jpeg";

                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
                        // DATE_ADDED takes seconds while DATE_TAKEN takes milliseconds, so only
                        // DATE_ADDED is divided by 1000.
                        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000L);
                        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                        // pendingUri is overwritten even with null, so it always holds the outcome
                        // of the latest insert. The camera app writes the photo into this uri
                        // through EXTRA_OUTPUT.
                        cameraCaptureRequester.pendingUri = uri;
                        if (uri != null) {
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            cameraCaptureRequester.callback.launch(takePictureIntent);
                        }
                    }
                    return;
                }
                // On denial, lists each requested permission that is still not granted. If the
                // context is gone the list stays empty and the warning names none.
                PermissionRequester pr = cameraCaptureRequester.permissionRequester;
                ArrayList missing = new ArrayList();
                Context context = pr.contextRef.get();
                if (context != null) {
                    for (String perm : pr.permissions) {
                        if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                            missing.add(perm);
                        }
                    }
                }
                Logger2.warn("Some permission are not granted : " + String.join(", ", missing));
                SnackbarBuilder snackbar = cameraCaptureRequester.snackbar;
                // The snackbar is shown only when one was set.
                if (snackbar != null) {
                    snackbar.show();
                    return;
                }
        }
    }
}
