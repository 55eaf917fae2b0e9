/*
 * Host contract: supplies an Activity, shows a titled dialog, and receives cancel, dismiss and
 * retry calls.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallbacks {

    Activity getHostActivity();

    void onCancel();

    void onDismiss();

    void onRetry();

    void showDialog(String title, TrimmedString message, String action);
}
