package unnamed;

import androidx.core.util.Pair;

import androidx.annotation.Nullable;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

/**
 * Creates a kid profile on the server, then stores it under the id the server gave it. The
 * callback receives the stored profile with the relationship chosen for it.
 */
public final class AddKidProfileTask implements AsyncWork {
    public final FlowContext flow;
    public final KidProfileEntity profile;
    public final ContactRelationship relationship;
    public final ErrorDialogHandler callback;
    public ApiResult2<GCS_ApiResponseBody.KidProfile> response;
    public KidProfileEntity createdProfile;

    public AddKidProfileTask(FlowContext flow, KidProfileEntity profile, ContactRelationship relationship, ErrorDialogHandler callback) {
        this.flow = flow;
        this.profile = profile;
        this.relationship = relationship;
        this.callback = callback;
    }

    @Override
    @Nullable
    public Object doInBackground() {
        GizmoToken token = TokenSessionManager.getAccessToken();
        if (token == null) {
            return null;
        }
        response = GCS_LIB.createKid(token, profile, relationship);
        if (response.isSuccess()) {
            // The profile sent has a temporary id; the stored one takes the server's child_id.
            createdProfile = new KidProfileEntity(response.successPayload.get_id(), profile.getName(), profile.getBirthDate(),
                    profile.getPictureKey(), profile.getRelationshipToYou(), profile.getCaregiverOwnerId());
            flow.repository.insertKid(createdProfile);
        }
        return response.isSuccess();
    }

    @Override
    public void onPostExecute(Object result) {
        if (result == null) {
            callback.onLoading();
        } else if ((Boolean) result) {
            callback.onSuccess(new Pair<>(createdProfile, relationship));
        } else {
            callback.onError(response);
        }
    }
}
