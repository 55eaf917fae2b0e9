/*
 * Adapts a zzfb object to the MeasurementApi interface. Every method passes its arguments
 * unchanged to one zzfb method and returns that method's result, adding no checks, state or
 * threading of its own. The pairing of interface methods to zzfb methods is the only logic here,
 * so a change on either side must keep the pairs in step.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzfb;

import java.util.List;
import java.util.Map;

public final class CallbackDelegate implements MeasurementApi {
    /**
     * Fixed at construction. A null delegate is not rejected here, so it would surface as a
     * NullPointerException on the first call.
     */
    public final zzfb delegate;

    public CallbackDelegate(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beginAdUnitExposure(String s) {
        this.delegate.zzv(s);
    }

    @Override
    public void endAdUnitExposure(String s) {
        this.delegate.zzu(s);
    }

    @Override
    public long generateEventId() {
        return this.delegate.zzz();
    }

    @Override
    @Nullable
    public String getAppInstanceId() {
        return this.delegate.zzA();
    }

    @Override
    public List getConditionalUserProperties(@Nullable String s, @Nullable String s1) {
        return this.delegate.zzn(s, s1);
    }

    @Override
    @Nullable
    public String getCurrentScreenClass() {
        return this.delegate.zzy();
    }

    @Override
    @Nullable
    public String getCurrentScreenName() {
        return this.delegate.zzB();
    }

    @Override
    @Nullable
    public String getGmpAppId() {
        return this.delegate.zzx();
    }

    @Override
    public int getMaxUserProperties(String s) {
        return this.delegate.zzF(s);
    }

    /**
     * The boolean is passed through untouched, and zzC decides its effect.
     */
    @Override
    public Map getUserProperties(@Nullable String s, @Nullable String s1, boolean z) {
        return this.delegate.zzC(s, s1, z);
    }

    @Override
    public void logEvent(String s, String s1, Bundle bundle) {
        this.delegate.zzi(s, s1, bundle);
    }

    @Override
    public void setConsentDefaults(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public void setUserProperty(String s, @Nullable String s1, @Nullable Bundle bundle) {
        this.delegate.zzm(s, s1, bundle);
    }
}
