/*
 * Sets up notification delegation once: when the stored "proxy_notification_initialized"
 * preference is true it returns at once. Otherwise it runs MessagengingService1 on the calling
 * thread with an enabled flag and a new TaskCompletionSource. The flag comes from manifest
 * metadata when the key is present, and is true in every other case.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.WorkerThread;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationDelegation {
  @WorkerThread
  public static void initNotificationDelegation(Context context) {
    boolean enabled;
    boolean isAlreadyInitialized =
        Providers1.getDefaultSharedPreferences(context).getBoolean("proxy_notification_initialized", false);

    // This method only reads the preference; nothing here sets it.
    if (isAlreadyInitialized) {
      return;
    }
    else {
      try {
        Context applicationContext = context.getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo appInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
          if (appInfo != null) {
            BaseBundle metaData = appInfo.metaData;
            // Presence of the key is checked first, so a manifest without it gets the default true
            // rather than getBoolean's false.
            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
              enabled = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
              TaskCompletionSource<?> taskCompletionSource1 = new TaskCompletionSource<>();
              new MessagengingService1(context, enabled, taskCompletionSource1).run();
              taskCompletionSource1.getTask();
              return;
            }
          }
        }
        // Reached when there is no package manager, no application info or no metadata key;
        // delegation defaults to enabled.
        enabled = true;
        TaskCompletionSource<?> taskCompletionSource1 = new TaskCompletionSource<>();
        new MessagengingService1(context, enabled, taskCompletionSource1).run();
        taskCompletionSource1.getTask();
        return;
      }
      catch (PackageManager.NameNotFoundException nameNotFoundException) {
        enabled = true;

        TaskCompletionSource<?> taskCompletionSource1 = new TaskCompletionSource<>();
        new MessagengingService1(context, enabled, taskCompletionSource1).run();
        taskCompletionSource1.getTask();
      }
    }
  }
}
