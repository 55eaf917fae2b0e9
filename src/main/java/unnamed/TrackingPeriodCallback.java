/*
 * Shows the outcome through a short yellow toast and then triggers a back press on the activity.
 * Both happen only while the fragment is added, not detached and has an activity; the activity is
 * also passed to ErrorObserver.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;

public final class TrackingPeriodCallback extends ErrorObserver {
    public final AlertTimeFragment fragment;

    public TrackingPeriodCallback(AlertTimeFragment fragment, FragmentActivity locationBasedAlertActivity) {
        super(locationBasedAlertActivity);
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e) {
        Fragment fragment = this.fragment;
        if (fragment.isAdded() && !fragment.isDetached() && fragment.getActivity() != null) {
            GenericMessageDialog toastView = AppToast.create(fragment.getContext(), ToastStyle.Yellow);
            // A null throwable counts as success and picks the success message; any throwable
            // picks the failure message.
            toastView.messageResId = e == null ?
                    R.string.tracking_period_success :
                    R.string.tracking_period_failed;
            toastView.messageArgs = null;
            toastView.setShortDuration();
            toastView.show();
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
