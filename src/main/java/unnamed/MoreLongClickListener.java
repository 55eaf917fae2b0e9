/*
 * Opens the maintenance screen whenever the view it is attached to is long-pressed, starting
 * MaintenanceActivity from that view's own context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;

public final class MoreLongClickListener implements View.OnLongClickListener {
    /** onMaintenance: a long press on More opens the maintenance screen, and is consumed. */
    @Override
    public final boolean onLongClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), MaintenanceActivity.class));
        // Returning true marks the long press as handled, so the view does not also run its normal
        // click.
        return true;
    }

    public final NavigationBarFragment fragment;

    public MoreLongClickListener(NavigationBarFragment fragment) {
        this.fragment = fragment;
    }
}
