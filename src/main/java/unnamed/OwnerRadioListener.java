/*
 * Forwards every checked change, whatever the group or id, to the owner's updateModeUi.
 */
package unnamed;

import android.widget.RadioGroup;

public final class OwnerRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AlertTimeFragment owner;
    public OwnerRadioListener(AlertTimeFragment owner) { this.owner = owner; }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.updateModeUi();
    }
}
