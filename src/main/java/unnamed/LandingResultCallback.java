/*
 * Handles the result of a screen launched from LandingActivity, by its result code. It either
 * continues the landing sequence, first changes the static landingStep for some codes, or replaces
 * the task with TabsActivity.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

public final class LandingResultCallback
implements ActivityResultCallback {
    public final LandingActivity activity;

    public LandingResultCallback(LandingActivity landingActivity) {
        this.activity = landingActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        LandingActivity landingActivity = this.activity;
        ActivityResult result = (ActivityResult) object;
        // Apart from 0 (RESULT_CANCELED), the codes handled here are app-defined negative values.
        switch (result.getResultCode()) {
            // Any code not listed, RESULT_OK (-1) included, reports an issue and continues with
            // landingStep unchanged.
            default: {
                AppContext.notifyIssue("MISSING SOMETHING???", false);
                landingActivity.continueLanding();
                return;
            }
            // Continues without changing landingStep.
            case -15: {
                landingActivity.continueLanding();
                return;
            }
            // Starts TabsActivity in a fresh task that clears this one, with the PICK action name
            // set as a true boolean extra, then finishes the landing screen.
            case -14: {
                Intent intent = new Intent(landingActivity, TabsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("android.intent.action.PICK", true);
                landingActivity.startActivity(intent);
                landingActivity.finish();
                return;
            }
            case -12: {
                // The resume that follows this result starts the pass that opens the invitations;
                // a second pass here opened them twice.
                LandingActivity.landingStep = StartupState.INVITATIONS_TO_PROCESS;
                return;
            }
            // -13 and 0 leave the switch with no statement and reach the code below.
            case -13: 
            case 0: 
        }
        // landingStep is set before continueLanding, which therefore sees the new value.
        LandingActivity.landingStep = StartupState.INVITATIONS_PROCESSED;
        landingActivity.continueLanding();
    }
}
