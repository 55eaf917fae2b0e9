/*
 * Checked-change listener that logs the new switch state and stores it under pairingWithImei in
 * the main preferences each time the switch changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;

public final class PairingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MaintenanceActivity activity;

    public PairingSwitchListener(MaintenanceActivity maintenanceActivity) {
        this.activity = maintenanceActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This only null-checks the activity; nothing else is read from it.
        this.activity.getClass();
        Logger2.debug("PairingWithIMEI " + isChecked);
        // apply writes asynchronously, so this returns before the value reaches storage.
        AppPreferences.getMainPrefs().edit().putBoolean("pairingWithImei", isChecked).apply();
    }
}
