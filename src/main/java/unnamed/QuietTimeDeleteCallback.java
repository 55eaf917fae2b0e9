package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmopal.R;

/**
 * Callback for deleting a quiet time entry.
 */
public final class QuietTimeDeleteCallback extends BaseOperation {
    public final DeviceSettingsFragment hostFragment;
    public final QuietTimeEntity quietTime;

    public QuietTimeDeleteCallback(DeviceSettingsFragment settingsFragment, QuietTimeEntity quietTime) {
        this.hostFragment = settingsFragment;
        this.quietTime = quietTime;
    }

    /**
     * The deletion failed for some reason.
     *
     * @param throwable the error/failure.
     */
    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        // A failure is only logged; the entry stays in the adapter and on screen.
        Logger2.logThrowable(throwable, "unable to delete SchoolMode/QuietTime!");
    }

    /**
     * The deletion succeeded.
     * Remove the entry from the UI layer.
     *
     * @param result the deleted QuietTime.
     */
    @Override
    public final void onSuccess(@Nullable Object result) {
        final DeviceSettingsFragment localFragment = hostFragment;
        Logger2.logInfo(localFragment.getString(R.string.quiet_time_remove));
        final QuietTimeAdapter adapter = localFragment.quietTimeAdapter;
        // The position has to be read before removal, because notifyItemRemoved needs the entry's
        // old slot.
        final int index = adapter.items.indexOf(quietTime);
        adapter.items.remove(quietTime);
        adapter.notifyItemRemoved(index);
        // Once fewer items than one page remain, showFooter is cleared before the footer is
        // updated below.
        if (adapter.items.size() < adapter.pageSize) {
            adapter.showFooter = false;
        }
        localFragment.quietTimeAdapter.setShowFooter(localFragment.quietTimeAdapter.showFooter);
    }
}
