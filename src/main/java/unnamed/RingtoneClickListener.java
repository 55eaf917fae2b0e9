package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;

/**
 * A click on a ringtone row: that row becomes the adapter's selection, the listener is told, and
 * every row is redrawn so the radio check and the bold label move.
 */
public final class RingtoneClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final int position;

    public RingtoneClickListener(RingtoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RingtoneAdapter ringtoneAdapter = this.adapter;
        // The tag is the position stored by the latest bind.
        ringtoneAdapter.selectedPosition = (int) view.getTag();
        DeviceMediaEntity ringtone = ringtoneAdapter.ringtones.get(ringtoneAdapter.selectedPosition);
        ringtoneAdapter.selectedRingtone = ringtone;
        ringtone.setSelected(true);
        ringtoneAdapter.listener.onRingtoneSelected(ringtone);
        ringtoneAdapter.notifyDataSetChanged();
    }
}
