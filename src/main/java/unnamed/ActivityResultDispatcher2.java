/*
 * Routes an activity result to one of two screens, chosen by the kind fixed at construction. Kind
 * 0 treats the host as an AuthenticationLandingActivity: a success is forwarded and the screen
 * closes, while a cancel records or clears a redirect intent. Any other kind treats the host as a
 * ChatGroupEditMembersActivity: on success it gathers the group's member names into a result
 * intent and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;

import java.util.ArrayList;

public final class ActivityResultDispatcher2 implements ActivityResultCallback {
    /**
     * 0 selects the authentication path and every other value selects the group-members path. If
     * kind does not match the activity's real type, the cast fails with ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityResultDispatcher2(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.kind) {
            case 0: {
                AuthenticationLandingActivity landingActivity = (AuthenticationLandingActivity) this.activity;
                ActivityResult result = (ActivityResult) object;
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // On RESULT_OK, the result code and data are passed through unchanged and the
                // landing screen closes.
                if (resultCode == Activity.RESULT_OK) {
                    landingActivity.setResult(resultCode, data);
                    landingActivity.finish();
                    return;
                }
                // Only RESULT_CANCELED goes on. Any other code leaves redirectData as it was.
                if (resultCode != Activity.RESULT_CANCELED) return;
                // A cancel whose data carries the action "android.intent.extra.RETURN_RESULT" is
                // kept in redirectData. A cancel with no data, or with any other action, clears
                // redirectData below.
                if (data != null && data.getAction() != null && "android.intent.extra.RETURN_RESULT".contentEquals(data.getAction())) {
                    landingActivity.redirectData = data;
                    Logger2.log("need to redirect to signIn flow ...");
                    return;
                }
                landingActivity.redirectData = null;
                return;
            }
            default: {
                ChatGroupEditMembersActivity editActivity = (ChatGroupEditMembersActivity) this.activity;
                // For any result other than RESULT_OK, the screen stays open and its result is not
                // set.
                if (((ActivityResult) object).getResultCode() != Activity.RESULT_OK) return;
                Intent intent = new Intent();
                intent.putExtra("groupId", editActivity.getGroupId());
                ArrayList<String> wearers = new ArrayList<>();
                // Only each member's name is copied, in the order of the adapter's current state.
                for (ChatGroupSettings member : editActivity.membersAdapter.currentState.wearers) {
                    wearers.add(member.name);
                }
                intent.putStringArrayListExtra("groupWearers", wearers);
                ArrayList<String> others = new ArrayList<>();
                for (ChatGroupSettings member : editActivity.membersAdapter.currentState.others) {
                    others.add(member.name);
                }
                intent.putStringArrayListExtra("groupOthers", others);
                // If both lists are empty, for example zero wearers and zero others, the screen
                // closes with RESULT_CANCELED and no data, so the caller gets no member lists.
                if (wearers.isEmpty() && others.isEmpty()) {
                    editActivity.setResult(Activity.RESULT_CANCELED);
                    editActivity.finish();
                    return;
                }
                editActivity.setResult(Activity.RESULT_OK, intent);
                editActivity.finish();
                return;
            }
        }
    }
}
