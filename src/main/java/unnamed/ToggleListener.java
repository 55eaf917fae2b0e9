/*
 * On each switch toggle, passes an OptOutTask carrying the new checked state to
 * AppUtils.executeAsync.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cybemex.gizmoguard.flow.main.AnalyticsActivity;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = AnalyticsActivity.requestCode;
        AppUtils.executeAsync(new OptOutTask(z));
    }
}
