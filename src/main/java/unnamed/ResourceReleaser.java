/*
 * Action whose release casts the inherited host to MeasurementHost, passes its resourceHandle to
 * MeasurementHost.checkInitialized, then frees that handle.
 */
package unnamed;

public class ResourceReleaser extends BaseAction {

    @Override
    public final void release() {
        ResourceHandle resourceHandle = ((MeasurementHost)host).resourceHandle;
        MeasurementHost.checkInitialized(resourceHandle);
        resourceHandle.free();
    }

    public ResourceReleaser(MeasurementHost host) {
        super(host);
    }
}
