package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.flow.main.security_pin.SetTimeOutPinActivity;

/**
 * kind 0 expects a TimeoutAdapter owner and any other kind a QuietTimeAdapter; the cast follows
 * kind.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseListAdapter owner;
    public final int position;

    public PositionClickListener(BaseListAdapter baseListAdapter, int i, int kind) {
        this.kind = kind;
        this.owner = baseListAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseListAdapter baseListAdapter = this.owner;
        switch (this.kind) {
            case 0: {
                TimeoutAdapter timeoutAdapter = (TimeoutAdapter) baseListAdapter;
                // The adapter's highlight comes from the view's tag, while the activity's index
                // comes from the captured position. The two are expected to agree.
                timeoutAdapter.selectedPosition = (Integer) view.getTag();
                Logger2.logDebug("mSelectedPosition - click = " + timeoutAdapter.selectedPosition);
                SetTimeOutPinActivity setTimeOutPinActivity = timeoutAdapter.activity;
                int i = setTimeOutPinActivity.selectedIndex = this.position;
                setTimeOutPinActivity.hasSelection = true;
                // Next is enabled only when the chosen index differs from the one the screen
                // opened with.
                setTimeOutPinActivity.binding.nextButton.setEnabled(setTimeOutPinActivity.originalIndex != i);
                timeoutAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                QuietTimeAdapter quietTimeAdapter = (QuietTimeAdapter) baseListAdapter;
                DeviceSettingsFragment fragment = quietTimeAdapter.fragment;
                // position was captured when the listener was made. If the list changes without a
                // rebind, it can point at another entry or past the end.
                QuietTimeEntity entity = quietTimeAdapter.quietTimes.get(this.position);
                fragment.getClass();
                Logger2.logDebug("updateQuietTime");
                String id = fragment.deviceData.getDevice().getId();
                fragment.navigationCallback.showQuietTime(entity.getServerId(), id);
                return;
            }
        }
    }
}
