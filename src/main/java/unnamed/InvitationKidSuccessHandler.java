/*
 * Success callback built on ErrorDialogHandler, which receives the context; the variant chooses
 * what a success result means. Variant 0 treats the result as a Boolean and marks the invitation
 * accepted. Any other variant treats it as a Pair from adding a kid, stores both parts in the
 * registration flow and advances the pager.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;

public final class InvitationKidSuccessHandler extends ErrorDialogHandler {
    public final Object target;
    // Selects which of the shared success callbacks this instance runs
    public final int variant;

    public InvitationKidSuccessHandler(Object obj, Context context, int i) {
        super(context);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.variant;
        Object owner = this.target;
        switch (i) {
            case 0:
                // Only a true result sets the flag. A false result leaves it as it was.
                if (((Boolean) obj).booleanValue()) {
                    ((InvitationActivity) owner).accepted.set(true);
                    return;
                }
                return;
            default:
                // The first element is the kid profile, stored on the activity. The second is the
                // relationship, stored on the flow state.
                Pair pair = (Pair) obj;
                AddKidPage addKidPage = (AddKidPage) owner;
                RegisterKidDeviceActivity.FlowState callbacks = (RegisterKidDeviceActivity.FlowState) addKidPage.activityRef;
                KidProfileEntity kidProfileEntity = (KidProfileEntity) pair.first;
                ContactRelationship contactRelationship = (ContactRelationship) pair.second;
                RegisterKidDeviceActivity registerKidDeviceActivity = callbacks.activity;
                registerKidDeviceActivity.kidProfile = kidProfileEntity;
                callbacks.kidRelationship = contactRelationship;
                // Navigation happens only after both values have been stored.
                addKidPage.pager.navigateToTab(GroupFlowStep.kidAdded);
                return;
        }
    }
}
