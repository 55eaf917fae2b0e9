/*
 * Saves a user's profile edits in the background and then chooses the UI outcome. For each command
 * that ran, the background step fills saveResult, passwordResult or error, and onPostExecute reads
 * them on the same instance, so doInBackground must finish first. onPostExecute picks one outcome:
 * a session-expired dialog on any authentication failure; a session profile update and possibly a
 * groups reload on full success; or per-result error dialogs. The ProfileResetCallback's fragment
 * and context are the UI targets.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import com.cybemex.gizmopal.R;

import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * execute runs each command that is not null, in a fixed order: profile save, then password, then
 * contacts sync. It stores what each returns, and onPostExecute turns those stored results into UI.
 */
public final class ProfileSaveTask implements AsyncWork {

    /**
     * Stays null when no profile command was given; onPostExecute reads null as not attempted.
     */
    public ApiResult2<ApiResponseBody.UserProfileResponse> saveResult;
    public ApiResult2<?> passwordResult;
    /**
     * Only its type matters later: an AuthenticationException here forces the session-expired
     * dialog.
     */
    public Throwable error;
    public final AccountCalls.UpdateUserProfileTask profileCommand;
    public final TokenSessionManager.ResetPasswordTask contactsCommand;
    public final GPALS_LIB.forceContactsSynchronizationWT syncCommand;
    public final ProfileResetCallback listener;
    public final MyProfileFragment profileFragment;

    public ProfileSaveTask(MyProfileFragment profileFragment, AccountCalls.UpdateUserProfileTask profileCommand, TokenSessionManager.ResetPasswordTask contactsCommand, GPALS_LIB.forceContactsSynchronizationWT syncCommand, ProfileResetCallback listener) {
        this.profileFragment = profileFragment;
        this.profileCommand = profileCommand;
        this.contactsCommand = contactsCommand;
        this.syncCommand = syncCommand;
        this.listener = listener;
    }

    @Override
    @Nullable
    public final Object doInBackground() {
        AccountCalls.UpdateUserProfileTask updateUserProfileTask = this.profileCommand;
        if (updateUserProfileTask != null) {
            ApiResult2<ApiResponseBody.UserProfileResponse> profileResult = updateUserProfileTask.processCommand();
            this.saveResult = profileResult;
            // Privacy events are recorded only after a successful save and while tracking is
            // enabled; when both photo and name changed, a single call carries both requests.
            if (profileResult.isSuccess() && PrivacyEventTracker.isEnabled()) {
                MyProfileFragment myProfileFragment = this.profileFragment;
                if (myProfileFragment.photoChanged && myProfileFragment.nameChanged) {
                    PrivacyEventTracker.track(UserUpdateRequests.avatarUpdate(), UserUpdateRequests.nameUpdate());
                } else if (myProfileFragment.photoChanged) {
                    PrivacyEventTracker.track(UserUpdateRequests.avatarUpdate());
                } else if (myProfileFragment.nameChanged) {
                    PrivacyEventTracker.track(UserUpdateRequests.nameUpdate());
                }
            }
        }
        TokenSessionManager.ResetPasswordTask resetPasswordTask = this.contactsCommand;
        if (resetPasswordTask != null) {
            ApiResult2<?> passwordResponse = resetPasswordTask.processCommand();
            this.passwordResult = passwordResponse;
            // The password change is tracked the same way, and only on success.
            if (passwordResponse.isSuccess() && PrivacyEventTracker.isEnabled()) {
                PrivacyEventTracker.track(UserUpdateRequests.passwordUpdate());
            }
        }
        // A null from the sync command is taken as "no error" by onPostExecute.
        GPALS_LIB.forceContactsSynchronizationWT syncTask = this.syncCommand;
        if (syncTask != null) {
            this.error = syncTask.processCommand();
        }
        // This always returns null, and onPostExecute never reads its argument.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        ProfileResetCallback profileResetCallback = this.listener;
        MyProfileFragment myProfileFragment = profileResetCallback.fragment;
        // Index 0 of each list is the profile command, 1 the password command and 2 the sync.
        // arrayList holds success flags and arrayList2 holds the results, with null where a
        // command did not run.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ApiResult2 apiResult = this.saveResult;
        Throwable syncError = this.error;
        ApiResult2<?> apiResult2 = this.passwordResult;
        boolean authFailed;
        if (apiResult == null) {
            arrayList.add(null);
            arrayList2.add(null);
            authFailed = false;
        } else {
            arrayList.add(Boolean.valueOf(apiResult.isSuccess()));
            arrayList2.add(this.saveResult);
            // Authentication failures from either API call, or from the sync, are OR-ed into
            // authFailed.
            authFailed = this.saveResult.systemException instanceof AuthenticationException;
        }
        if (apiResult2 == null) {
            arrayList.add(null);
            arrayList2.add(null);
        } else {
            arrayList.add(Boolean.valueOf(apiResult2.isSuccess()));
            arrayList2.add(this.passwordResult);
            if (this.passwordResult.systemException instanceof AuthenticationException) {
                authFailed = true;
            }
        }
        // The contacts sync only matters here when it failed on authentication.
        if (syncError == null) {
            arrayList.add(null);
            arrayList2.add(null);
        } else {
            arrayList.add(null);
            arrayList2.add(null);
            if (syncError instanceof AuthenticationException) {
                authFailed = true;
            }
        }
        // A single session-expired dialog takes precedence over every other outcome, so no success
        // or error UI follows it.
        if (authFailed) {
            TokenSessionManager.showSessionExpiredDialog(profileResetCallback.context);
            return;
        }
        // The success path needs each API command to have either not run or succeeded. For
        // example, a successful save with no password command reaches it, while any failed result
        // goes to the dialog loop.
        if (apiResult == null || apiResult.isSuccess()) {
            if (apiResult2 == null || apiResult2.isSuccess()) {
                // A non-null flag at index 0 means the save ran and succeeded, so the cached
                // session profile takes the edited name and picture key.
                if (arrayList.get(0) != null) {
                    Logger2.logInfo("account profile updated.");
                    AccountProfileEntity accountProfile = GizmoApp.sessionManager.accountProfile;
                    if (accountProfile != null) {
                        accountProfile.setName(myProfileFragment.accountProfile.getName());
                        accountProfile.setPictureKey(myProfileFragment.accountProfile.getPictureKey());
                        // A changed phone number is stored as unvalidated; an unchanged one keeps
                        // its validation state.
                        if (!PhoneNumber.samePhoneNumber(accountProfile.getPhoneNumber(), myProfileFragment.accountProfile.getPhoneNumber())) {
                            accountProfile.setPhoneNumberValidated(false);
                            accountProfile.setPhoneNumber(myProfileFragment.accountProfile.getPhoneNumber());
                        }
                    }
                    // setProfile is called whenever the save succeeded, with the cached profile
                    // object as updated above.
                    GizmoApp.sessionManager.setProfile(accountProfile);
                }
                if (arrayList.get(1) != null) {
                    Logger2.logInfo("account password changed.");
                }
                // A new photo triggers a groups reload behind a progress dialog, and that path
                // returns before resetProfileFlags here; otherwise the flags are reset at once.
                if (myProfileFragment.photoChanged) {
                    FragmentActivity activity = myProfileFragment.getActivity();
                    ReloadGroupsCallback reloadGroupsCallback = new ReloadGroupsCallback(profileResetCallback, myProfileFragment.getActivity());
                    CommonUtils.showProgressDialogAndRun(activity, R.string.chat_group_loading_processing_message, 0, new ReloadGroupsTask(reloadGroupsCallback));
                    return;
                }
                profileResetCallback.resetProfileFlags();
                return;
            }
        }
        // Each failed result gets its own dialog, so the profile and password errors can stack.
        // After a network error one generic message is shown and the loop stops.
        FragmentActivity activity2 = myProfileFragment.getActivity();
        // Results are visited in the order profile, password, sync; the sync slot is always null,
        // so only the two API results can produce dialogs.
        for (ApiResult2 apiResult3 : (ArrayList<ApiResult2>) arrayList2) {
            if (apiResult3 == null || apiResult3.isSuccess()) {
                continue;
            }
            // A phone number already verified by another user gets a fixed warning that cannot be
            // dismissed by touching outside.
            if (apiResult3.matchErrorReason("[mdn_verified_different_user]")) {
                GenericMessageBox messageBox = new GenericMessageBox(activity2);
                messageBox.cancelableOnTouchOutside = false;
                messageBox.setTitleText("Warning");
                messageBox.messageTextRes = StringIds.error_already_used_phone_number;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = 0;
                messageBox.primaryButtonArgs = null;
                messageBox.failureListener = new MultiCallback2(profileResetCallback, 8);
                messageBox.show();
                continue;
            }
            Throwable th2 = apiResult3.systemException;
            // Any failure other than an unknown host or unresponsive error gets a dialog built
            // from the result itself; each dialog's failure listener is a MultiCallback2 of kind 8
            // on the callback.
            if (!(th2 instanceof UnknownHostException) && !(th2 instanceof UnresponsiveException)) {
                GenericMessageBox errorDialog = FailureDialogs.createFailureDialog(activity2, apiResult3);
                errorDialog.failureListener = new MultiCallback2(profileResetCallback, 8);
                errorDialog.show();
                continue;
            }
            // Network trouble: one generic message is enough for all results.
            GenericMessageBox messageBox = new GenericMessageBox(activity2);
            messageBox.cancelableOnTouchOutside = false;
            messageBox.setTitleText("Oops..something went wrong.");
            messageBox.messageFormat = "Your changes could not be saved at this time. Please try again later.";
            messageBox.primaryButtonTextRes = StringIds.btn_got_it;
            messageBox.primaryButtonArgs = null;
            messageBox.failureListener = new MultiCallback2(profileResetCallback, 8);
            messageBox.show();
            // For example, if the profile save fails with UnknownHostException, the generic
            // message is shown and the loop stops, so a password failure after it is never shown.
            break;
        }
    }

}
