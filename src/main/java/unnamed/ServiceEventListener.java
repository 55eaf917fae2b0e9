/*
 * Callback interface for a service's start, stop, result and data-change events.
 */
package unnamed;

public interface ServiceEventListener extends com.google.android.gms.common.api.a.f {
    void onStarted();

    void onResultReceived(ServiceResult result);

    void onDataChanged(AccountService2 service, boolean change);

    void onStopped();
}
