package unnamed;

import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * A dialog button's action, chosen by kind. 0: the audio call picked in the call dialog of a
 * CallController (counted for the watch's rating, then the call permission is asked for);
 * 1: the dashboard's migration notice signs out and starts the app again; 4: the "service
 * unavailable" box hands on to its operation, if any; 5: the map's real-time tracking is stopped.
 */
public final class AudioCallListener implements GenericMessageBox.OnActionListener {
    public final Object target;
    public final int kind;

    public AudioCallListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0: {
                CallController controller = (CallController) this.target;
                ProductRatingTracker.trackEvent(ProductRatingEvent.AudioCallInitiated, controller.kid.getFirstLinkedDeviceId());
                controller.requester.request(new CallResultCallback(controller, 0));
                return;
            }
            case 1: {
                DashboardTabFragment owner = (DashboardTabFragment) this.target;
                AppUtils.executeAsync(new SignOutRunnable(owner.requireActivity(), 8));
                return;
            }
            case 4: {
                BaseOperation operation = (BaseOperation) this.target;
                if (operation != null) {
                    operation.execute();
                }
                return;
            }
            default: {
                GMapFragment fragment = (GMapFragment) this.target;
                fragment.trackingViewModel.setRealTimeTracking(false);
            }
        }
    }
}
