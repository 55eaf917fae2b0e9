/*
 * Error callback for one alert item. On a non-null error it shows an error box with the message
 * mapped from the item's errorCode and redraws the alerts list. This happens only while the
 * owner's fragment is added, not detached and still has a context.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;

public final class ErrorNotifyingCallback extends ErrorObserver {
    public final ListOwner owner;
    public final AlertsAdapter.AlertItem model;

    public ErrorNotifyingCallback(final ListOwner owner, final Context context, final AlertsAdapter.AlertItem model) {
        super(context);
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onError(final Throwable t) {
        // A null error is ignored, so no box is shown and the list is not redrawn.
        if (null == t) {
            return;
        }
        final Fragment fragment = owner.fragment;
        final KidLocationAlertsFragment alertsFragment = owner.fragment;
        // These checks keep the error box from being built without a context once the fragment has
        // left its host.
        if (fragment.isAdded() && !alertsFragment.isDetached() && alertsFragment.getContext() != null) {
            AbstractSet2.errorBox(alertsFragment.getContext(), GizmoApp.getInstance().errorMessageFor(model.errorCode)).show2();
            alertsFragment.adapter.notifyDataSetChanged();
        }
    }
}
