/*
 * Handles the three outcomes of a load on behalf of an invitation screen. Both failure paths first
 * clear the screen's verificationStarted flag, then either skip ahead with a null argument or
 * finish the screen with a cancelled result. Success marks the application's current account
 * profile as having a validated phone number, saves it through the repository and starts an
 * invitation fetch in the background.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;

/**
 * kind is used only by toString(). target must be an InvitationActivity for the callbacks.
 */
public final class ActionHandler implements LoadCallback {
    public final Object target;
    public final int kind;
    public ActionHandler(Object context, int caller){
        this.kind=caller;
        this.target=context;
    }

    @Override
    public void onFailure2() {
        InvitationActivity activity = (InvitationActivity) this.target;
        activity.verificationStarted.set(false);
        activity.onSkip(null);
    }

    @Override
    public void onCancel() {
        InvitationActivity activity = (InvitationActivity) this.target;
        activity.verificationStarted.set(false);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onSuccess() {
        // The shared profile object is changed in place before being saved; unlike the failure
        // paths, this one leaves verificationStarted untouched.
        AccountProfileEntity profile = GizmoApp.instance.accountProfile;
        profile.setPhoneNumberValidated(true);
        GizmoApp.getRepository().updateAccountProfile(profile);
        // The background fetch reports to a ResultCallback8 holding this handler, the activity and
        // selector 0.
        CommonUtils.runAsyncTask(new InvitationFetchTask(new ResultCallback8(this, (InvitationActivity) this.target, 0)));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3: {
                StringBuilder builder = new StringBuilder("<");
                // Kind 3 treats target as a String, unlike the callbacks, which treat it as an
                // activity.
                return MultiHelper2.appendChar('>', ((String) this.target), builder);
            }
        }

        return super.toString();
    }
}
