/*
 * Holds the application context, an optional timestamp and data-collection values copied from the
 * optional settings object at construction. Without settings, dataCollectionEnabled stays true and
 * dataCollectionDefault stays null.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzdd;

public final class DataCollectionState {
    public final Context appContext;
    @Nullable
    public String appInstanceId;
    @Nullable
    public zzdd settings;
    public long settingsTime;
    @Nullable
    public final Long timestamp;
    @Nullable
    public Boolean dataCollectionDefault = null;
    public boolean dataCollectionEnabled = true;

    public DataCollectionState(Context context, @Nullable zzdd settings, @Nullable Long timestamp) {
        Preconditions2.checkNotNull(context);
        // Keeps the application context, not the passed context; both are null-checked first.
        Context applicationContext = context.getApplicationContext();
        Preconditions2.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.timestamp = timestamp;
        if (settings != null) {
            this.settings = settings;
            this.dataCollectionEnabled = settings.zzc;
            this.settingsTime = settings.zzb;
            this.appInstanceId = settings.zze;
            BaseBundle bundle = settings.zzd;
            if (bundle != null) {
                // Set only when the bundle exists; a bundle lacking the key yields true.
                this.dataCollectionDefault = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
