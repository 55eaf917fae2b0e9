/*
 * Handles the server's answer to a caregiver removal started by ContactRemoveCallback through
 * RemoveCaregiverTask. On error it logs the response and shows a warning dialog on the given
 * activity, whose failure listener delegates to the contacts fragment. On a true result it queues
 * a background job with the repository and the caregiver's id.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.app.Activity;
import android.text.SpannableString;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

import unnamed.ApiResult2;
import unnamed.BackgroundExecutors;
import unnamed.DelegatingCallback;
import unnamed.DispatchRunnable14;
import unnamed.ErrorDialogHandler;
import unnamed.FamilyRepository;

public final class CaregiverRemoveCallback extends ErrorDialogHandler {

    public final ManageContactsFragment.ContactCallbacks fragmentRef;
    public final CaregiverProfileEntity caregiver;
    public final Activity activity;

    /**
     * fragmentActivity goes to the ErrorDialogHandler superclass, while activity is kept for this
     * class's own dialog; ContactRemoveCallback passes the same activity for both.
     */
    public CaregiverRemoveCallback(ManageContactsFragment.ContactCallbacks fragment, Activity fragmentActivity, CaregiverProfileEntity caregiver, Activity activity) {
        super(fragmentActivity);

        this.fragmentRef = fragment;
        this.caregiver = caregiver;
        this.activity = activity;
    }

    @Override
    public final void onError(ApiResult2 response)
    {
        // The response is logged before the dialog is built, so it is recorded even if showing the
        // dialog fails.
        ErrorDialogHandler.logUnmanagedResponse(response);

        GenericMessageBox dialog = new GenericMessageBox(activity);
        dialog.setTitleText("Warning");
        dialog.messageSpannable = new SpannableString("An unexpected error has occurred during Caregiver Removal.\nPlease try again.");
        ManageContactsFragment fragment = fragmentRef.fragment;
        dialog.failureListener = new DelegatingCallback(fragment, 11);
        dialog.show2();
    }

    @Override
    public final void onSuccess(Object result)
    {

        // Only a true result queues the job; a false result does nothing.
        if((Boolean) result) {
            FamilyRepository repository = GizmoApp.getRepository();
            String id = caregiver.getId();
            // The job runs on the background executor, so onSuccess returns before the repository
            // work is done.
            BackgroundExecutors.getExecutor().execute(new DispatchRunnable14(1, repository, id));
        }
    }
}
