package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;

/**
 * Any click throws an uncaught ArithmeticException out of onClick.
 */
public final class CrashOnClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int initMarker = MaintenanceActivity.initMarker;
        // divides by zero on purpose, so every click crashes
        int x = 5 / 0;
    }
}
