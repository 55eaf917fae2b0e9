package unnamed;

import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;

/**
 * Told by RingtoneAdapter when the user picks a row.
 */
public interface RingtoneSelectionListener {
    void onRingtoneSelected(DeviceMediaEntity ringtone);
}
