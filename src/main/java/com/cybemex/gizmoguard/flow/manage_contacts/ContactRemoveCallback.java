/*
 * Handles the server's answer to removing a list of contacts. If every removal succeeded it queues
 * one repository job for the whole list and then starts caregiver removal behind a progress
 * dialog, with a CaregiverRemoveCallback handling that second step. Otherwise it goes through each
 * contact and response pair: pairs without a failed response get a per-contact repository job,
 * failures on contacts with a parent role are gathered into one dialog naming their kids, and
 * other failures are logged. In both branches the device ids of handled contacts become updates
 * that are sent asynchronously when PrivacyEventTracker is enabled.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionRunnable3;
import unnamed.PrivacyEventTracker;
import unnamed.AppUtils;
import unnamed.BackgroundExecutors;
import unnamed.CommonUtils;
import unnamed.ContactTouchResults;
import unnamed.ContactUpdateFactory;
import unnamed.FamilyRepository;
import unnamed.Logger2;
import unnamed.MultiHelper;
import unnamed.MultiTaskRunnable;
import unnamed.RemoveCaregiverTask;
import unnamed.StringIds;
import unnamed.SwitchingRunnable;

public final class ContactRemoveCallback extends ContactTouchResults.ResponseCallback
{
	public final ManageContactsFragment.ContactCallbacks fragmentRef;
	public final List contacts;
    public final Activity activity;
	public final CaregiverProfileEntity caregiver;
	
	public ContactRemoveCallback(ManageContactsFragment.ContactCallbacks fragment, FragmentActivity fragmentActivity, List contacts, FragmentActivity activity, CaregiverProfileEntity caregiver)
	{
		super(fragmentActivity);
		
		this.fragmentRef = fragment;
		this.contacts = contacts;
        this.activity = activity;
        this.caregiver = caregiver;
	}

	@Override
	public final void onSuccess(Object result)
	{
		// The result is iterated as ResponsePair values, where first is the contact and second is
		// the server response for it.
		ContactTouchResults.ResponseCallback.ResponseResult responseResult = (ContactTouchResults.ResponseCallback.ResponseResult) result;

		ArrayList                   updateOrDeleteList = new ArrayList<>();
		List<ContactEntity>         reportAsGuardian   = new ArrayList<>();
		
		if (responseResult.isAllSuccess())
		{
			FamilyRepository repository = GizmoApp.getRepository();
			// The job receives the same contacts list that was passed to the constructor, not the
			// pairs from the result.
			BackgroundExecutors.getExecutor().execute(new MultiTaskRunnable(2, repository, contacts));

            // The activity is passed twice: once as the error-handling activity and once as the
            // one that shows the dialog.
            CaregiverRemoveCallback responseCallback = new CaregiverRemoveCallback(fragmentRef, activity, caregiver, activity);
            CommonUtils.showProgressDialogAndRun(activity, 0, 0, new RemoveCaregiverTask(caregiver, responseCallback));

			// Because every removal succeeded, each pair adds an update without checking its own
			// response.
			for(ContactTouchResults.ResponseCallback.ResponsePair responsePair : responseResult)
			{
				updateOrDeleteList.add(ContactUpdateFactory.buildContactUpdate(responsePair.first.getDeviceId()));
			}
		}
		else // Collect errors if the server failed to delete a contact
		{

			for(ContactTouchResults.ResponseCallback.ResponsePair responsePair : responseResult)
			{
				// A null response counts as a success and goes to the else branch. For example,
				// with A (null), B (success) and C (failed, parent role), A and B are queued and
				// get updates, and C is reported in the dialog.
				if(responsePair.second != null && !responsePair.second.isSuccess())
				{
					ContactEntity deviceContact = responsePair.first;

					if(deviceContact.getDeviceAccess().hasParentRole())
					{
						reportAsGuardian.add(deviceContact);
					}
					else
					{
						Logger2.logError("Error removing contact: " + responsePair.second.getErrorMessage());
					}
				}
				else
				{
					FamilyRepository repository = GizmoApp.getRepository();
					BackgroundExecutors.getExecutor().execute(new ActionRunnable3(4, repository, responsePair.first));

					updateOrDeleteList.add(ContactUpdateFactory.buildContactUpdate(responsePair.first.getDeviceId()));
				}
			}

			// The dialog is skipped when the activity is gone or finishing; the per-contact jobs
			// above have already been queued either way.
			if(activity != null
					&& !activity.isFinishing()
					&& !reportAsGuardian.isEmpty())
			{
				String    kidList = "";
				KidData kidData;

				for(ContactEntity contact : reportAsGuardian)
				{
					kidData = GizmoApp.getRepository().getKidByUid(contact.getChildId());

					// A separator is added only before the second and later names, so "Ann"
					// becomes "Ann, Ben".
					if(!TextUtils.isEmpty(kidList))
					{
						kidList = MultiHelper.concat(kidList, ", ");
					}

					kidList = new StringBuilder(kidList)
			                .append(kidData.getKidProfile().getName())
							.toString();
				}

				GenericMessageBox messageBox = new GenericMessageBox(activity);
				messageBox.setTitleText("You cannot delete this contact.");
				Object[] formatArgs = {kidList};
				// %1$s is filled from formatArgs with the joined kid names.
				messageBox.messageFormat = "Only the primary guardian can add or remove guardians for %1$s.";
				messageBox.messageArgs = formatArgs;
				messageBox.setPrimaryButtonText(StringIds.ok);
				messageBox.show2();
			}
		}

		// Nothing is sent when no contact was handled, for example when every removal failed.
		if (PrivacyEventTracker.isEnabled() && !updateOrDeleteList.isEmpty())
		{
			AppUtils.executeAsync(new SwitchingRunnable(updateOrDeleteList, 8));
		}
	}
}
