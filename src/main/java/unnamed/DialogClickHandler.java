/*
 * Routes dialog button clicks by a kind code fixed at construction. Kind 0 turns on the telemetry
 * request state of a SecurityActivity's map and cancels the dialog. Any other kind passes the
 * FragmentActivity target, the dialog and the clicked button to the static o helper.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.maps.module.MapTelemetry;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SecurityActivity securityActivity = (SecurityActivity) target;
                ArgumentChecks.checkNotNull(securityActivity, "this$0");
                MapTelemetry mapTelemetry = securityActivity.mapTelemetry;
                // The telemetry field may not be set yet; the dialog is cancelled either way.
                if (mapTelemetry != null) {
                    mapTelemetry.setUserTelemetryRequestState(true);
                }
                dialogInterface.cancel();
                return;
            default:
                com.instabug.featuresrequest.ui.newfeature.b.o((FragmentActivity) target, dialogInterface, i);
                return;
        }
    }
}
