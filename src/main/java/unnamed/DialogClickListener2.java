/*
 * Handles dialog button clicks for two owners chosen by variant. Variant 0 turns off user
 * telemetry on the SecurityActivity's map telemetry and cancels the dialog. Any other variant
 * hands the dialog and button index to d.j with the survey popup target.
 */
package unnamed;

import android.content.DialogInterface;

import com.mapbox.maps.module.MapTelemetry;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final Object target;
    // Selects which of the shared click actions this instance runs
    public final int variant;

    public DialogClickListener2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                SecurityActivity securityActivity = (SecurityActivity) this.target;
                MapTelemetry mapTelemetry = securityActivity.mapTelemetry;
                // The telemetry object may be null. The dialog is cancelled either way.
                if (mapTelemetry != null) {
                    mapTelemetry.setUserTelemetryRequestState(false);
                }
                dialogInterface.cancel();
                return;
            default:
                // The clicked button index is passed through unchanged.
                com.instabug.survey.ui.popup.d.j((com.instabug.survey.ui.popup.d) this.target, dialogInterface, i);
                return;
        }
    }
}
