/*
 * Success listener that runs once the awaited task succeeds. It then records the proxy retention
 * flag given at construction in the messaging preferences under "proxy_retention".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionSaver implements OnSuccessListener {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionSaver(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Context context = this.context;
        boolean retain = this.proxyRetention;
        SharedPreferences.Editor editor = FirebaseMessagingPrefs.getMessagingPreferences(context).edit();
        editor.putBoolean("proxy_retention", retain);
        // apply queues the write and returns at once: the value is visible in memory right away
        // and reaches disk later.
        editor.apply();
    }
}
