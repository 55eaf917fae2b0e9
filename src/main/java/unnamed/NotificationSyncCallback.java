/*
 * Success callback that redraws the whole list of the owning notifications fragment. Error
 * handling comes from ErrorDialogHandler, built on the activity.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationSyncCallback extends ErrorDialogHandler {
    public final NotificationsFragment owner;

    public NotificationSyncCallback(NotificationsFragment notificationsFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.owner = notificationsFragment;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onSuccess(Object obj) {
        RecyclerView.Adapter adapter;
        adapter = this.owner.adapter;
        // When the fragment has no adapter yet, the success result is dropped without any refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
