/*
 * Handles activity results in three ways chosen by kind, casting target to a different type in
 * each. Kind 0 receives a permission grant for a CoppaActivity. If granted, it prefills the
 * verification input with the device line number; otherwise it clears the input's error and logs.
 * Kind 1 passes a null bitmap to a MediaUploadState's callback. Any other kind treats target as a
 * Context and either starts a phone call or shows a long yellow toast saying the permission is
 * off.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.flow.authentication.CoppaActivity;

/**
 * Activity result callback whose handling of the result depends on {@code kind}.
 */
public final class ActivityResultHandler8 implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult: 0 and 1 are special, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind (CoppaActivity for 0, MediaUploadState for 1, Context
     * otherwise), or the cast throws ClassCastException.
     */
    public final Object target;

    public ActivityResultHandler8
            (Object instance, int kind) {
        this.kind = kind;
        this.target = instance;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (kind) {
            case 0:
                final var activity = (CoppaActivity) target;
                // Unboxing this in the if below throws NullPointerException when the result object
                // is null.
                final var perms = (Boolean) object;

                if (perms) {
                    String number = null;
                    try {
                        final var manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                        final var mdn = manager.getLine1Number();
                        // A null line number, or one of at most two characters, leaves number
                        // null; a SecurityException from the read does the same.
                        if (mdn != null && mdn.length() > 2) number = mdn;
                    } catch (SecurityException se) {
                        // ignore
                    }

                    final var phoneNumber = new PhoneNumber(number);
                    // number may still be null here, and PhoneNumber.isValid alone decides whether
                    // the input is filled.
                    if (PhoneNumber.isValid(phoneNumber)) {
                        activity.binding.verificationInput.set(phoneNumber);
                    }
                } else {
                    // reset ui
                    final var inputView = activity.binding.verificationInput;
                    final var indicator = inputView.error;
                    if (indicator != null) indicator.setError(null);
                    inputView.refreshDrawableState();
                    Logger2.log("CoppaActivity",
                            "Permission to AUTO FILL MDN is denied! Ignoring ..."
                    );
                }

                break;

            case 1:
                final var state = (MediaUploadState) target;
                final var result = (ActivityResult) object;
                final var callback = state.callback;
                // The callback receives null whatever the result holds, and a missing callback is
                // skipped.
                if (callback != null) callback.onBitmap(null);
                break;

            default:
                final var context = (Context) target;
                final var isGranted = (Boolean) object;

                if (isGranted) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:5555550100"));
                    context.startActivity(intent);
                } else {
                    final var toast = AppToast.create(context, ToastStyle.Yellow);
                    toast.messageText = "Phone permission is off. Allow it in Android permissions for GizmoHub.";
                    toast.setLongDuration();
                    toast.show();
                }

                break;
        }
    }
}
