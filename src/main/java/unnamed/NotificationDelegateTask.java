/*
 * Sets or clears the Google Play services package as the app's notification delegate, and records
 * in messaging preferences that this setup ran. The work is done only when the calling uid is the
 * app's own. Whatever happens, the task source is completed in the finally block, so anything
 * waiting on its task is always released.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationDelegateTask implements Runnable {

    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource<Void> taskSource;


    public NotificationDelegateTask(Context context, boolean enabled, TaskCompletionSource<Void> taskSource) {
        this.context = context;
        this.enabled = enabled;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean enabled = this.enabled;
        TaskCompletionSource taskSource = this.taskSource;

        try {
            // A caller from another uid only gets an error logged, and no preference or delegate
            // changes.
            boolean isSameUid = context.getApplicationInfo().uid == Binder.getCallingUid();
            if (!isSameUid) {
                Log.e("FirebaseMessaging",
                        "error configuring notification delegate for package "
                                + context.getPackageName());
            } else {
                SharedPreferences prefs = FirebaseMessagingPrefs.getMessagingPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                // apply stores the flag asynchronously, before the delegate is touched.
                editor.putBoolean("proxy_notification_initialized", true);
                editor.apply();

                NotificationManager nm = context.getSystemService(NotificationManager.class);
                if (enabled) {
                    nm.setNotificationDelegate("com.google.android.gms");
                } else if ("com.google.android.gms".equals(nm.getNotificationDelegate())) {
                    nm.setNotificationDelegate(null);
                }
            }
        } finally {
            // trySetResult is used so that the task is completed without throwing, even if it
            // already finished. It also runs when the body throws.
            taskSource.trySetResult(null);
        }
    }
}
