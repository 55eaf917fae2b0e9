/*
 * Handles the result of a profile update made during landing. An exception or a null result only
 * logs and resumes the landing flow. A successful result stores the new profile in the session and
 * then resumes. A rejected result shows a dialog on the UI thread and does not resume landing
 * itself.
 */
package com.cybemex.gizmoguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

import unnamed.ActionRunnable2;
import unnamed.ApiResult2;
import unnamed.BaseOperation;
import unnamed.Logger2;
import unnamed.FailureDialogs;
import unnamed.StringIds;
import unnamed.UsedPhoneNumberListener;

public final class ProfileUpdateCallback extends BaseOperation
{
    public final LandingActivity landingActivity;
    public final AccountProfileEntity profileEntity;

    public ProfileUpdateCallback(LandingActivity landingActivity, AccountProfileEntity profileEntity) {
        this.landingActivity = landingActivity;
        this.profileEntity = profileEntity;
    }

    @Override
    public final void onFailure(@NonNull Throwable tracer)
    {
        Logger2.exception(tracer, "Update Profile Exception");
        LandingActivity activity = landingActivity;
        activity.continueLanding();
    }

    @Override
    public final void onSuccess(@Nullable Object result)
    {
        ApiResult2 apiResult = (ApiResult2) result;
        LandingActivity activity = landingActivity;

        if (apiResult == null) {
            activity.continueLanding();
            return;
        }

        if (apiResult.isSuccess())
        {
            GizmoApp.session.updateProfile(this.profileEntity);
            activity.continueLanding();
        } else
        {
            GenericMessageBox msg_box;
            // This error reason means the phone number is already verified for another user. It
            // gets its own message and a UsedPhoneNumberListener, and every other rejection gets
            // the generic failure dialog.
            if (apiResult.matchErrorReason("[mdn_verified_different_user]"))
            {
                // the phone number is already verified for another user
                msg_box = new GenericMessageBox(activity);
                msg_box.titleText = null;
                msg_box.titleTextRes = 0;
                msg_box.titleArgs = null;
                msg_box.messageTextRes = StringIds.error_already_used_phone_number;
                msg_box.messageArgs = null;
                msg_box.failureListener = new UsedPhoneNumberListener(this);
            } else
            {
                msg_box = FailureDialogs.createFailureDialog(activity, apiResult);
            }
            // The dialog is shown on the UI thread, since this callback is not assumed to run on
            // it.
            activity.runOnUiThread(new ActionRunnable2(msg_box, 9));

        }
    }
}
