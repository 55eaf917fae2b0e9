package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Posted when the system asks for a rationale before a permission request (LoadTask): explains
 * why notifications must be allowed, and "got it" asks for the permissions again.
 */
public final class RationaleRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final PermissionRequester requester;
    public final DelegatingCallback2 callback;

    public RationaleRunnable(Context context, int kind, PermissionRequester requester, DelegatingCallback2 callback) {
        this.context = context;
        this.kind = kind;
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GenericMessageBox box = new GenericMessageBox(this.context);
        box.titleTextRes = StringIds.about_necessity_to_allow_notifications_title;
        box.titleArgs = null;
        box.setPrimaryButton(StringIds.btn_got_it, () -> requester.launcher.launch(requester.permissions));
        box.show();
    }
}
