/*
 * Decides once, when the object is built, whether data collection is enabled. A flag stored in
 * device-protected shared preferences wins; failing that, the app manifest's meta-data value is
 * used; failing both, the answer is true. The result and the given config source are kept in final
 * fields and never change afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {

    public final ConfigSource provider;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey, ConfigSource configSource) {
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // Each persistence key gets its own preferences file, so separate instances do not share
        // the stored flag; mode 0 keeps the file private to the app.
        SharedPreferences prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.provider = configSource;
        boolean enabled;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            // The default true is never used here because contains() was checked first.
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // The manifest lookup also uses the device-protected context, so both sources are read
            // from the same context.
            enabled = this.readManifestDataCollectionEnabled(storageContext);
        }

        this.dataCollectionEnabled = enabled;
    }

    private boolean readManifestDataCollectionEnabled(Context context) {
        boolean enabled = true;

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // A missing package throws NameNotFoundException, which is caught below and leaves
                // the result true.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    // If the key is absent from the meta-data, the default of true stands.
                    if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the default stays enabled
        }

        return enabled;
    }
}
