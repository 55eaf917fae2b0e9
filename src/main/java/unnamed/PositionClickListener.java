package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogTimerCodePinAdapter;

/**
 * kind 0 expects a DialogTimerCodePinAdapter owner and any other kind a QuietTimeAdapter; the cast follows
 * kind.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public PositionClickListener(Object owner, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogTimerCodePinAdapter timeoutAdapter = (DialogTimerCodePinAdapter) this.owner;
                // The adapter's highlight comes from the view's tag, while the listener's index
                // comes from the captured position. The two are expected to agree.
                timeoutAdapter.selectedPosition = (Integer) view.getTag();
                Logger2.logDebug("mSelectedPosition - click = " + timeoutAdapter.selectedPosition);
                // The screen enables Next only when the chosen index differs from the one it
                // opened with.
                timeoutAdapter.listener.onTimerSelected(this.position);
                timeoutAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                QuietTimeAdapter quietTimeAdapter = (QuietTimeAdapter) this.owner;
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
