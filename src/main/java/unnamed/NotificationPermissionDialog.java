/*
 * Builds, when run, a message box explaining why notifications must be allowed. It uses the
 * caller's spannable text as the message, shows no close button and offers a single "got it"
 * button. The permission requester, result dispatcher and callback are not used directly; they are
 * bundled into a LoadTask set as the box's failureListener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class NotificationPermissionDialog implements Runnable {
    public final Context context;
    public final ResultDispatcher dispatcher;
    public final SpannableString message;
    public final PermissionRequester permissionRequester;
    public final DelegatingCallback2 callback;

    public NotificationPermissionDialog(Context context, SpannableString spannableString, PermissionRequester permissionRequester, ResultDispatcher resultLauncher, DelegatingCallback2 callback) {
        this.context = context;
        this.message = spannableString;
        this.permissionRequester = permissionRequester;
        this.dispatcher = resultLauncher;
        this.callback = callback;
    }

    /**
     * Creates a new box on every run, so running this Runnable twice shows two boxes.
     */
    @Override
    public final void run() {
        GenericMessageBox genericMessageBox = new GenericMessageBox(this.context);
        genericMessageBox.showCloseButton = false;
        genericMessageBox.titleTextRes = StringIds.about_necessity_to_allow_notifications_title;
        genericMessageBox.titleArgs = null;
        genericMessageBox.messageSpannable = this.message;
        // The primary button gets a null listener of its own.
        genericMessageBox.setPrimaryButton(StringIds.btn_got_it, null);
        genericMessageBox.failureListener = new LoadTask(this.permissionRequester, this.dispatcher, this.callback);
        genericMessageBox.show2();
    }
}
