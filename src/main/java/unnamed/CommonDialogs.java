/*
 * Builds ready-configured GenericMessageBox dialogs for common failure and warning cases, and
 * opens the system app-details settings page for this app. Each factory creates a fresh box, fills
 * its public fields and returns it without showing it, so the caller shows it and handles its
 * buttons. The DeviceData overload of cantReachGizmoDialog derives a name and hands it to the
 * String overload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

/**
 * The app's common dialogs (server or network failure, generic error, inaccurate time, watch out
 * of reach) and the app settings screen.
 */
public final class CommonDialogs {

    /**
     * Not dismissible by an outside touch and with no close button, so the visible choices are
     * Retry and the log-out secondary button.
     */
    public static GenericMessageBox warmServerFailureDialog(Context context) {
        GenericMessageBox dialog = new GenericMessageBox(context);
        dialog.cancelableOnTouchOutside = false;
        dialog.titleTextRes = R.string.warm_server_failure_title;
        dialog.titleArgs = null;
        dialog.messageTextRes = R.string.warm_server_failure_message;
        dialog.messageArgs = null;
        dialog.showCloseButton = false;
        dialog.primaryButtonTextRes = R.string.btn_retry;
        dialog.primaryButtonArgs = null;
        dialog.secondaryButtonTextRes = R.string.log_out;
        return dialog;
    }

    public static GenericMessageBox genericErrorDialog(Activity activity) {
        GenericMessageBox dialog = new GenericMessageBox(activity);
        dialog.cancelableOnTouchOutside = false;
        dialog.titleTextRes = StringIds.generic_error_title;
        dialog.titleArgs = null;
        dialog.messageTextRes = StringIds.generic_error_message;
        dialog.messageArgs = null;
        dialog.primaryButtonTextRes = StringIds.btn_got_it;
        dialog.primaryButtonArgs = null;
        return dialog;
    }

    /**
     * The title is the literal text Warning rather than a resource. The primary button resource id
     * is set to 0, whereas the server-failure and generic-error dialogs give it a label.
     */
    public static GenericMessageBox inaccurateTimeDialog(Activity activity) {
        GenericMessageBox dialog = new GenericMessageBox(activity);
        dialog.cancelableOnTouchOutside = false;
        dialog.setTitleText("Warning");
        dialog.messageTextRes = R.string.inaccurate_time_msg;
        dialog.messageArgs = null;
        dialog.primaryButtonTextRes = 0;
        dialog.primaryButtonArgs = null;
        return dialog;
    }

    /**
     * Unlike the server-failure dialog, it sets neither the close-button flag nor a secondary
     * button, and its primary button resource id is 0.
     */
    public static GenericMessageBox warmNetworkFailureDialog(Context context) {
        GenericMessageBox dialog = new GenericMessageBox(context);
        dialog.cancelableOnTouchOutside = false;
        dialog.titleTextRes = R.string.warm_network_connection_failure_title;
        dialog.titleArgs = null;
        dialog.messageTextRes = R.string.warm_network_connection_failure_message;
        dialog.messageArgs = null;
        dialog.primaryButtonTextRes = 0;
        dialog.primaryButtonArgs = null;
        return dialog;
    }

    public static void openAppSettings(Context context) {
        // A null context is ignored: nothing opens and no exception is thrown.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context start the settings screen. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents list once
        // the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public static GenericMessageBox cantReachGizmoDialog(Context context, DeviceData device) {
        // The name comes from the first kid profile. With a null device or a null profile, it
        // falls back to an empty string instead of failing.
        String name = device != null && device.getFirstKidProfile() != null ? device.getFirstKidProfile().getName() : "";
        return cantReachGizmoDialog(context, name);
    }

    /** The same dialog for a kid's name already at hand. */
    public static GenericMessageBox cantReachGizmoDialog(Context context, String name) {
        GenericMessageBox dialog = new GenericMessageBox(context);
        dialog.setTitleText(context.getString(R.string.we_cant_reach_your_gizmo_title));
        dialog.messageTextRes = R.string.setting_dont_reached_message;
        dialog.messageArgs = new Object[]{name};
        dialog.primaryButtonTextRes = StringIds.ok;
        dialog.primaryButtonArgs = null;
        return dialog;
    }
}
