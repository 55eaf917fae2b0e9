/*
 * Fetches pending invitations in two phases sharing the token, response and invitationCache
 * fields: doInBackground calls the server and updates cache, local store and profile, then
 * onPostExecute reads the stored response to pick a callback. A missing token or authentication
 * failure stops early, a 405 carries only a count, and a 200 the full list. onPostExecute must run
 * after doInBackground, since it reads response without a null check.
 */
package unnamed;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class InvitationFetchTask implements AsyncWork {
    public GizmoToken token;
    public GCSResponse<GCS_ApiResponseBody.InvitationList> response;
    public InvitationCache invitationCache;
    public final ErrorDialogHandler callback;

    public InvitationFetchTask(ErrorDialogHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onPostExecute(Object rc) {
        // Authentication is tested first, so a missing token reaches onLoading even though
        // invitationCache may never have been set.
        if (response.systemException instanceof AuthenticationException) {
            callback.onLoading();
        } else if (response.matchStatus(HttpURLConnection.HTTP_CONFLICT) || response.matchStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
            callback.onSuccess(invitationCache);
        } else if (response.matchStatus(HttpURLConnection.HTTP_BAD_METHOD)) {
            callback.onSuccess(invitationCache);
        } else if (response.isSuccess()) {
            callback.onSuccess(invitationCache);
        } else {

            // Any response not matched above ends here with the response itself.
            callback.onError(response);
        }
    }

    @Override
    public final Object doInBackground() {
        token = TokenSessionManager.getAccessToken();

        // Without a token the request is skipped and the stored response carries an
        // AuthenticationException for onPostExecute.
        if (token == null) {
            response = new GCSResponse<>(new AuthenticationException("Pending Invitations : Access token is no more valid!"));
            return null;
        }

        invitationCache = GizmoApp.appState.getOrCreateSession();
        // The cache is emptied before the call, so any early return below leaves it empty.
        invitationCache.clear();
        response = GCS_LIB.getPendingInvitationsList(token);

        // CHECK FOR SECURITY & AUTH FIRST
        if (response.systemException instanceof AuthenticationException || response.matchStatus(HttpURLConnection.HTTP_FORBIDDEN) || response.matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
            return null;
        }

        if (response.matchStatus(HttpURLConnection.HTTP_BAD_METHOD)) {
            int countInvitationsUpdated = 0;

            try {
                // The 405 body holds only a count: {"pending_invitation_count": 3} gives 3, a body
                // without that key leaves 0.
                JSONObject object = new JSONObject(response.getErrorPayload());
                if (object.has("pending_invitation_count"))
                    countInvitationsUpdated = object.getInt("pending_invitation_count");

                Logger2.debug("Pending Invitations count: " + countInvitationsUpdated);
            } catch (JSONException e) {
                Logger2.error("error retrieveListInvitation - json 405 - e = " + e.getMessage());

            } finally {

                // Update the invitation cache
                invitationCache.setCount(countInvitationsUpdated);

                // Update the profile!
                AccountProfile profile = GizmoApp.getDataManager().getAccountProfileSync2();
                // This finally block also runs after a parse error, so cache and profile then get
                // 0; without a stored profile only the cache is updated.
                if (profile != null) {
                    profile.getProfile().setCountInvitation(countInvitationsUpdated);
                    GizmoApp.appState.updateProfile(profile.getProfile());
                }
            }
        }

        if (response.matchStatus(HttpURLConnection.HTTP_OK)) {
            GCS_ApiResponseBody.InvitationList successPayload = response.successPayload;
            // A null payload or list leaves dbInvites null, so the cache stays empty and nothing
            // is saved.
            ArrayList<GCS_ApiResponseBody.InvitationList.Invitation> invitationList = (successPayload == null) ? null : successPayload.get_invitationList();

            ArrayList<InvitationEntity> dbInvites = (invitationList == null) ? null : new ArrayList<>();

            if (dbInvites != null) {
                for (GCS_ApiResponseBody.InvitationList.Invitation invitation : invitationList) {
                    dbInvites.add(new InvitationEntity(invitation));
                }
            }

            // Clearing again keeps the cache equal to exactly this response's invitations.
            invitationCache.clear();
            if (dbInvites != null && !dbInvites.isEmpty())
                invitationCache.invitations.addAll(dbInvites);

            DateTime.getEpochTimeNowMilliseconds();

            /*
             * Log each invitation and hand the list to the app.
             */
            if (invitationList != null) {
                for (GCS_ApiResponseBody.InvitationList.Invitation invitation : invitationList) {
                    invitation.debugDisplay("InvitationWorker");
                }
                // Saved even when the list is empty, as long as it is not null, and the landing
                // step is advanced in both cases.
                GizmoApp.getDataManager().saveInvitations(invitationList);
                LandingActivity.landingStep = StartupState.CHECK_FOR_INVITATIONS;
            }

            Logger2.debug("Retrieved pending invitations: " + invitationCache.toString());
        }

        return null;
    }
}
