/*
 * Exposes an AppMeasurementService through the MeasurementCallbackBase interface by forwarding
 * each call unchanged. Every method passes its arguments straight to the wrapped service and
 * returns its result as is, so behavior, threading and errors are those of the service. The
 * forwarded calls cover event logging, conditional user properties, ad unit exposure, screen and
 * instance details, and event id generation.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionBridge extends MeasurementCallbackBase {
    /**
     * This field is set once in the constructor and never replaced, so every call on one bridge
     * reaches the same service.
     */
    public final AppMeasurementService service;

    public SessionBridge(AppMeasurementService appMeasurementService) {
        this.service = appMeasurementService;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.service.logEvent(str, str2, bundle);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.service.setConditionalUserProperty(bundle);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.service.beginAdUnitExposure(str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.service.endAdUnitExposure(str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.service.getMaxUserProperties(str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        // The boolean is passed through as given, and the returned map comes straight from the
        // service with no copy made here.
        return this.service.getUserProperties(str, str2, z);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.service.clearConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.service.getConditionalUserProperties(str, str2);
    }

    @Override
    public final String getScreenName() {
        return this.service.getScreenName();
    }

    @Override
    public final String getScreenClass() {
        return this.service.getScreenClass();
    }

    @Override
    public final String getInstanceId() {
        return this.service.getInstanceId();
    }

    @Override
    public final String getAppId() {
        return this.service.getAppId();
    }

    @Override
    public final long generateEventId() {
        // Nothing is cached here, so each call asks the service again.
        return this.service.generateEventId();
    }
}
